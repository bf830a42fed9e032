/*
 * Orders song items by title with String.compareTo, which is case-sensitive, so "Zebra" sorts
 * before "apple".
 */
package drarizo.music.play.free;

import java.util.Comparator;

class AlbumNameComparator implements Comparator {
    final Album album;

    AlbumNameComparator(Album album) {
        this.album = album;
    }

    public int compare(Object o1, Object o2) {
        return compareItems((SongItem) o1, (SongItem) o2);
    }

    public int compareItems(SongItem a, SongItem b) {
        return a.getTitle().compareTo(b.getTitle());
    }
}
