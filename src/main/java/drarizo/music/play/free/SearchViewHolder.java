/*
 * Caches the title, artist and numbering text views of one search result row so that
 * SearchResultsAdapter.getView can refill a recycled row without repeating findViewById lookups.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class SearchViewHolder {

    TextView title, artist, numbering;
    final SearchResultsAdapter adapter;

    SearchViewHolder(SearchResultsAdapter adapter, View base) {
        this.adapter = adapter;
        title = (TextView) base.findViewById(R.id.songsTitle);
        artist = (TextView) base.findViewById(R.id.songArtist);
        numbering = (TextView) base.findViewById(R.id.numbering);
    }
}
