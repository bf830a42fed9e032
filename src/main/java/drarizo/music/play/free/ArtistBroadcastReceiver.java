package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads an artist's songs and redraws its list when a refresh broadcast arrives.
 */
class ArtistBroadcastReceiver extends BroadcastReceiver {
    final Artist artist;

    ArtistBroadcastReceiver(Artist artist) {
        this.artist = artist;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reload first, then notify, so the adapter redraws from the new song list rather than the
        // old one.
        artist.loadSongs();
        artist.adapter.notifyDataSetChanged();
    }
}
