/*
 * Updates the minutes label while the sleep timer seek bar moves.
 */
package drarizo.music.play.free;

import android.widget.SeekBar;

class TimerSeekListener implements SeekBar.OnSeekBarChangeListener{
    
    final SleepTimerDialog dialog;
    
    TimerSeekListener(SleepTimerDialog dialog){
        this.dialog=dialog;
    }
    public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser){
        // Only values above 1 use the plural, so 0 shows "0 Minute", 1 shows "1 Minute" and 2
        // shows "2 Minutes".
        if(progress>1)
            dialog.minutesView.setText(progress+" Minutes");
        else
            dialog.minutesView.setText(progress+" Minute");
    }
    public void onStartTrackingTouch(SeekBar seekBar){}
	public void onStopTrackingTouch(SeekBar seekBar){}

}
