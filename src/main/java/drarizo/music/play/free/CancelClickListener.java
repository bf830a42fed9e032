/*
 * Closes the sleep timer dialog without saving or starting a timer.
 */
package drarizo.music.play.free;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
    
    final SleepTimerDialog dialog;
    
    CancelClickListener(SleepTimerDialog dialog){
        this.dialog=dialog;
    }
    public void onClick(View view) {

        dialog.dismiss();
    }
}
