/*
 * Holds the numbering, title and artist text views of one song row, found once when the row is
 * inflated, so SongsAdapter can refill a recycled row directly.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class SongViewHolder {

    TextView numbering, songTitle, songArtist;
    final SongsAdapter adapter;

    SongViewHolder(SongsAdapter adapter, View base) {
        this.adapter = adapter;
        numbering = (TextView) base.findViewById(R.id.numbering);
        songTitle = (TextView) base.findViewById(R.id.songsTitle);
        songArtist = (TextView) base.findViewById(R.id.songArtist);
    }

}
