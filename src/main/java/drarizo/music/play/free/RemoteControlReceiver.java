package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Handles media button broadcasts; non-press events and other actions are ignored, and the
 * play/pause (or headset hook), next and previous presses go to the service as "mediabutton".
 */
public class RemoteControlReceiver extends BroadcastReceiver{
    /**
     * A public no-argument constructor lets the system create this receiver from the manifest.
     */
    public RemoteControlReceiver(){

    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("multi","media button receiver");
        if(Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null || event.getAction() != KeyEvent.ACTION_DOWN)
                return;
            String button = null;
            if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK)
                button = "play";
            else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT)
                button = "next";
            else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS)
                button = "previous";
            if (button != null)
                context.sendBroadcast(new Intent("mediabutton").putExtra("mediaButton", button));
        }
    }
}
