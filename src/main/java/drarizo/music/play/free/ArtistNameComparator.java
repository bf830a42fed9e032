/*
 * Orders Song objects by their names for the artist list. ArtistListAdapter uses it to sort.
 * String.compareTo compares by character code, so "Zed" sorts before "abba".
 */
package drarizo.music.play.free;

import java.util.Comparator;

class ArtistNameComparator implements Comparator {

    final ArtistListAdapter adapter;
    final ArtistsFragment fragment;

    ArtistNameComparator(ArtistListAdapter artistadapter, ArtistsFragment fragment) {
        this.adapter = artistadapter;
        this.fragment = fragment;
    }

    public int compareByName(Song song, Song song1) {
        return song.getName().compareTo(song1.getName());
    }

    @Override
    public int compare(Object obj, Object obj1) {
        // Both arguments are cast to Song, so a list holding any other type would throw
        // ClassCastException here.
        return compareByName((Song) obj, (Song) obj1);
    }
}
