package drarizo.music.play.free;

import java.util.Comparator;

class ArtistNameComparator implements Comparator {

    final ArtistAdapter2 adapter;
    final ArtistsFragment fragment;

    ArtistNameComparator(ArtistAdapter2 artistadapter, ArtistsFragment fragment) {
        this.adapter = artistadapter;
        this.fragment = fragment;
    }

    /**
     * Plain String.compareTo, so order is case-sensitive: "Zed" sorts before "abba".
     */
    public int compareByName(Song song, Song song1) {
        return song.getName().compareTo(song1.getName());
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareByName((Song) obj, (Song) obj1);
    }
}
