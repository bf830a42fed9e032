/*
 * Asks playback to go back a track by broadcasting "music.next_prev" with action "prev", the same
 * action that NextTrackClickListener sends with "next".
 */
package drarizo.music.play.free;

import android.content.Intent;
import android.view.View;

class PrevTrackClickListener implements View.OnClickListener {
    final MainActivity activity;

    PrevTrackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        Intent intent = new Intent();
        intent.setAction("music.next_prev");
        intent.putExtra("action", "prev");

        activity.sendBroadcast(intent);
    }
}
