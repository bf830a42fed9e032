package drarizo.music.play.free;

import java.util.Comparator;

/**
 * Orders an artist's songs by title using case-sensitive String.compareTo.
 */
class ArtistTitleComparator implements Comparator {
    final Artist artist;

    ArtistTitleComparator(Artist artist) {
        this.artist = artist;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // A null title throws NullPointerException. Case counts, so "B" sorts before "a".
        return ((SongItem) o1).getTitle().compareTo(((SongItem) o2).getTitle());
    }
}
