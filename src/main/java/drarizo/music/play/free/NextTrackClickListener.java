/*
 * Asks playback to skip ahead by broadcasting "music.next_prev" with action "next";
 * PrevTrackClickListener sends the same action with "prev".
 */
package drarizo.music.play.free;

import android.content.Intent;
import android.view.View;

class NextTrackClickListener implements View.OnClickListener {
    final MainActivity activity;

    NextTrackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        Intent intent = new Intent();
        intent.setAction("music.next_prev");
        intent.putExtra("action", "next");

        activity.sendBroadcast(intent);

    }
}
