/*
 * On each broadcast it receives, refreshes the current song name and album art from the "State"
 * shared preferences; the intent's own contents are not read.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

class SongInfoReceiver extends BroadcastReceiver {
    final MainActivity activity;

    SongInfoReceiver(MainActivity activity) {
        super();
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = activity.getSharedPreferences("State", Context.MODE_PRIVATE);
        // Falls back to the given default text when no name is saved, and to id 0 for the art.
        activity.songNameView.setText(prefs.getString("songName", "brrr"));
        activity.loadAlbumArt(prefs.getLong("songId", 0));
    }


}
