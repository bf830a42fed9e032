/*
 * Builds the sleep timer dialog. A seek bar picks a number of minutes, TimerSeekListener labels
 * the choice, TimerOkListener saves it and starts a SleepCountDownTimer, and CancelClickListener
 * just closes the dialog. The "timer" value in the "State" preferences is shared with those
 * classes: OK writes it, every countdown tick overwrites it, and this dialog reads it to show the
 * time left. The countdown keeps running after the dialog is dismissed.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

public class SleepTimerDialog extends DialogFragment{
    
    AlertDialog dialog;
    TextView minutesView,headingView,statusView,timeLeftView;
    SeekBar seekBar;
    Button okButton,cancelButton;
    /**
     * Kept from onAttach so the listeners and the countdown can still reach a Context through the
     * dialog after it is dismissed.
     */
    Activity activity;
    long timerMillis;
    Typeface typeface;
    
    public SleepTimerDialog(){
        super();
    }
    
    /**
     * Called by SleepCountDownTimer.onFinish when the countdown ends. It broadcasts
     * "notification.update" with notification "play" and a true "t" flag.
     */
    public void sendNotificationUpdate(){
    	Intent intent=new Intent();
        intent.setAction("notification.update");
        intent.putExtra("notification", "play");
        intent.putExtra("t", true);
        activity.sendBroadcast(intent);
    }
    
    public void onAttach(Activity att){
        super.onAttach(att);
        activity=att;
    }
    
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);		
		typeface=Typeface.createFromAsset(getActivity().getAssets(), "SofiaProLight.otf");
    }
    
    public Dialog onCreateDialog(Bundle savedInstanceState){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyCustomTheme);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.countdowntimer, null);
        
        okButton=(Button)view.findViewById(R.id.bOk);
        seekBar=(SeekBar)view.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new TimerSeekListener(this));
        okButton.setOnClickListener(new TimerOkListener(this));
        cancelButton=(Button)view.findViewById(R.id.bCancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        minutesView=(TextView)view.findViewById(R.id.tvMinutes);
        headingView=(TextView)view.findViewById(R.id.heading);
        statusView=(TextView)view.findViewById(R.id.tvStatus);
        statusView.setTypeface(typeface);
        timeLeftView=(TextView)view.findViewById(R.id.tvTimeLeft);
        SharedPreferences preferences=activity.getSharedPreferences("State", Context.MODE_PRIVATE);
		timeLeftView.setTypeface(typeface);
		// A stored 0 shows "NOT SET". Because ticks round down, this includes a timer with less
		// than a minute left; for example, 59000 ms stores 0.
		int localTimerValue=preferences.getInt("timer", 0);
		if(localTimerValue==0){
			timeLeftView.setText("NOT SET");
		}
		else
			timeLeftView.setText(localTimerValue+" Minutes");
		
        headingView.setTypeface(typeface);
        minutesView.setTypeface(typeface);
        okButton.setTypeface(typeface);
        cancelButton.setTypeface(typeface);
        builder.setView(view);
        dialog = builder.create();

        // setting the dim properties
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();  
        // Half dims the screen behind the dialog, the same as the song options dialog.
        lp.dimAmount=0.5f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        
        
        return dialog;
    }
}
