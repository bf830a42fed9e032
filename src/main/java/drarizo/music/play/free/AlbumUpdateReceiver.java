/*
 * Reloads the songs of the Album it holds and redraws that album's list each time its broadcast
 * arrives.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlbumUpdateReceiver extends BroadcastReceiver {
    final Album album;

    AlbumUpdateReceiver(Album album) {
        this.album = album;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        album.loadSongs();
        // Follows loadSongs so the redraw sees the reloaded songs.
        album.adapter.notifyDataSetChanged();
    }
}
