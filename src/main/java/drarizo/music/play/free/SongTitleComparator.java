/*
 * Orders SongItems by title with String.compareTo, which is case-sensitive, so "Zebra" sorts
 * before "apple".
 */
package drarizo.music.play.free;

import java.util.Comparator;

class SongTitleComparator implements Comparator {
    final Genre genre;

    SongTitleComparator(Genre genre) {
        this.genre = genre;
    }

    public int compareTitles(SongItem o1, SongItem o2) {
        return o1.getTitle().compareTo(o2.getTitle());
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Comparator is used raw, so both arguments are cast to SongItem here.
        return compareTitles(((SongItem )o1), (SongItem)o2);
    }
}
