/*
 * Saves the minutes chosen on the dialog's seek bar, starts a SleepCountDownTimer for that time,
 * and closes the dialog.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class TimerOkListener implements View.OnClickListener{
    final SleepTimerDialog dialog;
    TimerOkListener(SleepTimerDialog dialog){
        this.dialog=dialog;
    }
    public void onClick(View view) {
		SharedPreferences preferences=dialog.activity.getSharedPreferences("State", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=preferences.edit();
		editor.putInt("timer", dialog.seekBar.getProgress());
		editor.commit();
		// Minutes are converted to milliseconds, so a progress of 15 gives 15 × 1000 × 60 = 900000
		// ms.
		dialog.timerMillis=dialog.seekBar.getProgress()*1000*60;
		// The timer ticks every 10000 ms, so the stored minutes are refreshed about six times a
		// minute.
		new SleepCountDownTimer(this, dialog.timerMillis, 10000).start();
			
	        dialog.dismiss();
	    }
}
