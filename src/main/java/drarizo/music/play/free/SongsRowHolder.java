package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

/**
 * Caches the number, title and artist views of one row of the Songs tab.
 */
class SongsRowHolder {
    TextView numberView, titleView, artistView;
    final SongsFragment fragment;

    /**
     * row must hold numbering, songsTitle and songArtist, as single_row_songs does, or those
     * fields are null.
     */
    SongsRowHolder(SongsFragment fragment, View row) {
        this.fragment = fragment;
        numberView = (TextView) row.findViewById(R.id.numbering);
        titleView = (TextView) row.findViewById(R.id.songsTitle);
        artistView = (TextView) row.findViewById(R.id.songArtist);
    }
}
