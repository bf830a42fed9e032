/*
 * Broadcasts "musicplayer.playlist.update" with addPlaylist set to "add", leaving the request to
 * the receiver registered for that action.
 */
package drarizo.music.play.free;

import android.content.Intent;
import android.view.View;

class PlaylistUpdateClickListener implements View.OnClickListener {
    final MainActivity activity;

    PlaylistUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {


        Intent intent = new Intent();
        intent.setAction("musicplayer.playlist.update");
        intent.putExtra("addPlaylist", "add");

        activity.sendBroadcast(intent);
    }


}
