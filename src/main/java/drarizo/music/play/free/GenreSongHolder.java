/*
 * Keeps the artist, numbering and title TextViews of one single_row_songs row so GenreSongAdapter
 * looks them up only when the row is inflated.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class GenreSongHolder {
    TextView numberingView, titleView, artistView;
    final Genre genre;

    GenreSongHolder(Genre genre, View row) {
        this.genre = genre;
        artistView = (TextView) row.findViewById(R.id.songArtist);
        numberingView = (TextView) row.findViewById(R.id.numbering);
        titleView = (TextView) row.findViewById(R.id.songsTitle);
    }
}
