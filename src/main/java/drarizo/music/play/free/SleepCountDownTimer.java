/*
 * Counts down the sleep timer that TimerOkListener starts. On each tick it saves the remaining
 * whole minutes to the "timer" preference, and when the count ends it asks SleepTimerDialog to
 * broadcast the notification update.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

class SleepCountDownTimer extends CountDownTimer {
    
    final TimerOkListener listener;
    SleepCountDownTimer(TimerOkListener listener,long timerMillis,long timeInterval){
        super(timerMillis, timeInterval);
        this.listener=listener;
    }
    @Override
    public void onFinish() {
    	listener.dialog.sendNotificationUpdate();
    	}
    /**
     * TimerOkListener sets the tick interval to 10 s. Integer division drops part minutes, so
     * 125000 ms stores 2 and anything under 60000 ms stores 0.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    	SharedPreferences preferences=listener.dialog.activity.getSharedPreferences("State", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=preferences.edit();
		editor.putInt("timer", (int) (millisUntilFinished/1000/60));
		editor.commit();
    	}
}
