/*
 * Flips the activity's playing flag, sets the play/pause button to the icon for the new state, and
 * broadcasts "music.play_pause" so that playback toggles to match. Both branches send the same
 * intent with no extras; the flag only decides which icon is shown here.
 */
package drarizo.music.play.free;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import drarizo.music.play.drarizo.free.R;

class PlayPauseClickListener implements View.OnClickListener {
    final MainActivity activity;

    PlayPauseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        if (activity.playing) {
            // Playing turns to paused, so the play icon is shown below.
            activity.playing = false;
            Intent intent;

            if (activity.playing) {
                activity.playPauseButton.setImageResource(R.drawable.pause);
            } else {
                activity.playPauseButton.setImageResource(R.drawable.play_track);

            }
            intent = new Intent();
            intent.setAction("music.play_pause");
            activity.sendBroadcast(intent);
        } else {
            Log.e("multi", "play it");
            // Paused turns to playing, so the pause icon is shown below.
            activity.playing = true;
            Intent intent;

            if (activity.playing) {

                activity.playPauseButton.setImageResource(R.drawable.pause);

            } else {
                activity.playPauseButton.setImageResource(R.drawable.play_track);


            }
            intent = new Intent();
            intent.setAction("music.play_pause");
            activity.sendBroadcast(intent);
        }


    }
}
