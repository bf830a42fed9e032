/*
 * Orders SongItem objects by title with String.compareTo, so uppercase letters sort before
 * lowercase ones; a null title in the first argument throws NullPointerException.
 */
package drarizo.music.play.free;

import java.util.Comparator;

class TitleComparator implements Comparator {

    final SearchResultsAdapter adapter;

    TitleComparator(SearchResultsAdapter searchResultsAdapter) {
        this.adapter = searchResultsAdapter;
    }

    public int compareByTitle(SongItem a, SongItem b) {
        return a.getTitle().compareTo(b.getTitle());
    }

    @Override
    public int compare(Object a, Object b) {
        return compareByTitle((SongItem) a, (SongItem) b);
    }

}
