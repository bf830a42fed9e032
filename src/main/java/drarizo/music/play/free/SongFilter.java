/*
 * Filters search.results by a case-insensitive substring match on title or artist, running on the
 * Filter worker thread. The matches are then published on the UI thread into the adapter's
 * displayedSongs and into its ArrayAdapter contents, so rows and count stay in step.
 */
package drarizo.music.play.free;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class SongFilter extends Filter {

    final SearchResultsAdapter adapter;

    SongFilter(SearchResultsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults;
        if (constraint != null) {
            // Each run fills a new matchedSongs list, so the list the adapter displays changes
            // only in publishResults, on the UI thread.
            adapter.matchedSongs = new ArrayList();
            for(SongItem item:(List<SongItem>) adapter.search.results) {
                // The query is lower-cased along with each field, so "bea" matches the title "Beat
                // It". An empty query matches every song.
                if(item.getTitle().toLowerCase().contains(constraint.toString().toLowerCase()) || item.getArtist().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    adapter.matchedSongs.add(item);
                }
            }
            filterResults = new FilterResults();
            filterResults.values = adapter.matchedSongs;
            filterResults.count = adapter.matchedSongs.size();
        } else {
            // A null query yields an empty list with count 0, so publishResults clears the
            // display.
            adapter.matchedSongs = new ArrayList();
            filterResults = new FilterResults();
            filterResults.values = adapter.matchedSongs;
            filterResults.count = 0;
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.displayedSongs = (ArrayList) results.values;
        // With matches, the ArrayAdapter base is cleared and refilled item by item, and
        // notifyDataSetChanged runs after each add.
        if (results != null && results.count > 0) {
            adapter.clear();
            for (SongItem item : (List<SongItem>) adapter.displayedSongs) {
                adapter.add(item);
                adapter.notifyDataSetChanged();
            }
        } else {
            // displayedSongs is the published list itself, so clearing it empties that result
            // before the views are invalidated.
            adapter.displayedSongs.clear();
            adapter.notifyDataSetInvalidated();
        }
    }



}
