package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Handles media button broadcasts; non-press events and other actions are ignored, and presses are
 * acted on nowhere here.
 */
public class RemoteControlReceiver extends BroadcastReceiver{
    /**
     * A public no-argument constructor lets the system create this receiver from the manifest.
     */
    public RemoteControlReceiver(){

    }
    @Override
    public void onReceive(Context context, Intent intent) {
        //nothing implemented
        Log.e("multi","media button receiver");
        if(Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null || event.getAction() != KeyEvent.ACTION_DOWN)
                return;
        }
    }
}
