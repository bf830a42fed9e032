/*
 * Reloads the songs of the Genre it holds when its broadcast arrives, then tells the adapter so
 * the list redraws from the new data.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GenreUpdateReceiver extends BroadcastReceiver {
    final Genre genre;

    GenreUpdateReceiver(Genre genre) {
        this.genre = genre;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        genre.loadSongs();
        genre.adapter.notifyDataSetChanged();
    }
}
