/*
 * Orders genre items by title with String.compareTo, a case-sensitive ordering; GenreAdapter uses
 * it to sort the genre list once after loading.
 */
package drarizo.music.play.free;

import java.util.Comparator;

class GenreNameComparator implements Comparator {
    final GenreAdapter adapter;

    GenreNameComparator(GenreAdapter adapter, GenreListFragment owner) {
        this.adapter = adapter;
        this.owner = owner;
    }

    public int compare(Object o1, Object o2) {
        return compareItems((SongItem) o1, (SongItem) o2);
    }

    public int compareItems(SongItem a, SongItem b) {
        return a.getTitle().compareTo(b.getTitle());
    }

    final GenreListFragment owner;
}
