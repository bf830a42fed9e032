/*
 * Robolectric tests that walk the library tabs of MainActivity. Each test registers the media
 * provider and its songs' durations, opens the main screen and pages the ViewPager to a tab. It
 * then checks the rows the tab's adapter builds, follows the screen the tap started and taps a
 * song there. assertPlays checks what that tap left behind: the list name, position and song id
 * saved in the "State" preferences, a started MusicService and a started MusicPlayback screen.
 */
package drarizo.music.play.free;

import static drarizo.music.play.free.Library.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import drarizo.music.play.drarizo.free.R;

/** The library tabs, their screens and playing from them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    MainActivity main;

    @Before
    public void setUp() {
        Library.setUp();
        main = open(MainActivity.class, new Intent());
    }

    /**
     * The list is taken from pager child position + 1; for example, tab 2 (Songs) is read from
     * child 3.
     */
    ListView page(int position, int listId) {
        main.viewPager.setCurrentItem(position, true);
        return (ListView) main.viewPager.getChildAt(position + 1).findViewById(listId);
    }

    void assertPlays(String list, int position, String title) {
        assertEquals(list, state().getString("list", null));
        assertEquals(position, state().getInt("position", -1));
        assertEquals(songId(title), state().getLong("id", 0));
        // getNextStartedService and getNextStartedActivity each take the next entry off
        // Robolectric's started queue. Calling one twice would read a later start.
        assertEquals(MusicService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertEquals(MusicPlayback.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumsTabOpensAlbumAndPlaysIt() throws Exception {
        ListView albums = page(0, R.id.albumListView);
        // Album names arrive in case-sensitive sorted order.
        assertEquals(Arrays.asList("City Lights", "Loud Ground", "Quiet Water", "Small Hours"), rows(albums, R.id.itemName));
        tap(albums, 0);
        Album album = (Album) follow(main);
        // The lower-case title sorts after the capitalised ones because the order is
        // case-sensitive.
        assertEquals(Arrays.asList("Blue Morning", "Neon Road", "after hours"), rows(album.listView, R.id.songsTitle));
        tap(album.listView, 2);
        assertEquals("City Lights", state().getString("albumName", null));
        assertPlays("album", 2, "after hours");
    }

    @Test
    public void artistsTabOpensArtistAndPlaysIt() throws Exception {
        ListView artists = page(1, R.id.albumListView);
        assertEquals(Arrays.asList("Anna Vale", "Leo Marsh", "The Drifters"), rows(artists, R.id.itemName));
        tap(artists, 2);
        Artist artist = (Artist) follow(main);
        assertEquals(Arrays.asList("Iron Sky", "Thunder Line", "broken strings"), rows(artist.listView, R.id.songsTitle));
        tap(artist.listView, 1);
        assertEquals("The Drifters", state().getString("artistName", null));
        assertPlays("artist", 1, "Thunder Line");
    }

    @Test
    public void songsTabPlaysTheListFromTheSongTapped() {
        ListView songs = page(2, R.id.songListView);
        // All 12 songs are listed; rows 0 and 11 are the two ends of the title order.
        assertEquals(12, songs.getAdapter().getCount());
        assertEquals("Blue Morning", rows(songs, R.id.songsTitle).get(0));
        assertEquals("winter field", rows(songs, R.id.songsTitle).get(11));
        tap(songs, 3);
        assertPlays("all", 3, "Moonlit Bay");
    }

    @Test
    public void genresTabOpensGenreAndPlaysIt() throws Exception {
        ListView genres = page(4, R.id.albumListView);
        assertEquals(Arrays.asList("Folk", "Jazz", "Pop", "Rock"), rows(genres, R.id.itemName));
        tap(genres, 1);
        Genre genre = (Genre) follow(main);
        assertEquals(2, genre.listView.getAdapter().getCount());
        tap(genre.listView, 0);
        assertPlays("genre", 0, "Moonlit Bay");
    }
}
