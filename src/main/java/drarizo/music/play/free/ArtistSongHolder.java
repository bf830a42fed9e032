package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

/**
 * Caches the title, artist and number views of one row of an artist's songs.
 */
class ArtistSongHolder {
    TextView titleView, artistView, numberView;
    final Artist artist;

    /**
     * row must come from a layout holding songsTitle, songArtist and numbering, or those fields
     * are null.
     */
    ArtistSongHolder(Artist artist, View row) {
        this.artist = artist;
        titleView = (TextView) row.findViewById(R.id.songsTitle);
        artistView = (TextView) row.findViewById(R.id.songArtist);
        numberView = (TextView) row.findViewById(R.id.numbering);
    }
}
