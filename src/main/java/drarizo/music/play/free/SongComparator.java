/*
 * Compares two SongItem titles with String.compareTo, so "Zebra" sorts before "apple". The
 * fragment reference plays no part in the order.
 */
package drarizo.music.play.free;

import java.util.Comparator;

/**
 * Orders all songs by title using case-sensitive String.compareTo.
 */
class SongComparator implements Comparator {
    final SongsFragment fragment;

    SongComparator(SongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return ((SongItem) o1).getTitle().compareTo(((SongItem) o2).getTitle());
    }
}
