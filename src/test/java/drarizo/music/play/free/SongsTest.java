/*
 * Exercises the Songs tab, the search screen and the main screen's navigation drawer under
 * Robolectric. setUp opens the main screen on tab 2 and keeps its song list; the tests act through
 * taps, long taps and option dialogs and check what is left behind: rows on screen and in the
 * MediaStore, started intents, toasts, the saved playback state and the music service. Playlists
 * are seeded through PlaylistTest, and as the only playlist made, Mix is counted at id 1. The song
 * options here sit in another order than on a playlist's screen: 0 deletes, 1 shares, 2 adds to a
 * playlist and 3 sets the ringtone.
 */
package drarizo.music.play.free;

import static drarizo.music.play.free.Library.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import drarizo.music.play.drarizo.free.R;

/** Search, the song options, multi-select on the Songs tab, and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SongsTest {
    MainActivity main;
    ListView songs;

    @Before
    public void setUp() {
        Library.setUp();
        main = open(MainActivity.class, new Intent());
        main.viewPager.setCurrentItem(2, true);
        // The song list sits under the pager's fourth child view, counted over all its children,
        // not by page.
        songs = (ListView) main.viewPager.getChildAt(3).findViewById(R.id.songListView);
    }

    void search(Search search, String text) throws InterruptedException {
        search.searchText.setText(text);
        // Filter results are published asynchronously, so this polls up to 100 times, 20 ms apart,
        // about two seconds in all; it stops at the first non-empty list, so a query that finds
        // nothing just waits the full time.
        for (int i = 0; i < 100 && search.listView.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void searchFiltersByTitleOrArtistAndPlaysAResult() throws Exception {
        main.searchButton.performClick();
        Search search = (Search) follow(main);
        search(search, "MARSH");
        // None of these four titles contains MARSH, so they match on another field, the artist by
        // the test's name, and the uppercase query still matches.
        assertEquals(Arrays.asList("Last Light", "Open Window", "Paper Boats", "winter field"), rows(search.listView, R.id.songsTitle));
        search.searchText.setText("");
        search(search, "river");
        assertEquals(Arrays.asList("slow river"), rows(search.listView, R.id.songsTitle));
        tap(search.listView, 0);
        // Tapping a result saves search as the list kind and the query as the key, starts
        // MusicPlayback and leaves the service playing the tapped song.
        assertEquals("search", state().getString("list", null));
        assertEquals("river", state().getString("key", null));
        assertEquals(MusicPlayback.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        MusicService service = service();
        assertEquals("slow river", service.songList.get(service.position).getTitle());
        assertTrue(service.player.isPlaying());

        // A null constraint must empty the list; this loop waits the other way, up to about two
        // seconds for the count to reach 0.
        search.adapter.getFilter().filter(null);
        for (int i = 0; i < 100 && search.listView.getAdapter().getCount() > 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(0, search.listView.getAdapter().getCount());
    }

    @Test
    public void songOptionsDeleteShareAddToPlaylistAndRingtone() {
        // The service is held from the start; the last assertion expects its song list to be empty
        // once a song is deleted.
        MusicService service = service();
        // Mix starts with no songs, so adding to it gives exactly one member to count.
        PlaylistTest.seed("Mix");
        longTap(songs, 0);
        tap(dialogList(R.id.dialogList), 2);
        // Option 2 opens a second dialog listing playlists; picking its row 0 adds song 0 to Mix.
        tap(dialogList(R.id.playlistListView), 0);
        assertEquals(1, count(PlaylistTest.members(1)));

        longTap(songs, 1);
        tap(dialogList(R.id.dialogList), 1);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Option 1 shares row 1, Iron Sky, as a single stream inside the chooser.
        assertEquals(Uri.parse("file:////storage/emulated/0/Music/The Drifters/Iron Sky.mp3"), share.getParcelableExtra(Intent.EXTRA_STREAM));

        longTap(songs, 0);
        tap(dialogList(R.id.dialogList), 3);
        assertEquals(1, count(RingtoneManager.getActualDefaultRingtoneUri(app(), RingtoneManager.TYPE_RINGTONE)));
        // Setting the ringtone with option 3 leaves Mix's single member untouched.
        assertEquals(1, count(PlaylistTest.members(1)));
        MainActivity again = open(MainActivity.class, new Intent());
        assertEquals(4, ((ListView) again.viewPager.getChildAt(1).findViewById(R.id.albumListView)).getAdapter().getCount());

        longTap(songs, 0);
        tap(dialogList(R.id.dialogList), 0);
        // Deleting row 0 leaves 11 of 12 songs in both the store and the adapter, shows a toast
        // and empties the service's list.
        assertEquals(11, count(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
        assertEquals(11, songs.getAdapter().getCount());
        assertEquals("Song Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(service.songList.isEmpty());
    }

    @Test
    public void multiSelectDeletesAddsAndSharesTheSelectedSongs() {
        PlaylistTest.seed("Mix");
        main.multiSelectButton.performClick();
        idle();
        tap(songs, 1);
        tap(songs, 4);
        tap(songs, 1);
        tap(songs, 5);
        // selectedPositions keeps one entry per row, the row's own index when selected and -1
        // otherwise; a second tap on row 1 clears it, so taps 1, 4, 1, 5 leave only indexes 4 and
        // 5 set among 12 entries.
        assertArrayEquals(new int[]{-1, -1, -1, -1, 4, 5, -1, -1, -1, -1, -1, -1}, ((SongsFragment) ((SongsListAdapter) songs.getAdapter()).fragment).selectedPositions);

        songs.getRootView().findViewById(R.id.multi_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing sends exactly the two selected songs.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        songs.getRootView().findViewById(R.id.multi_add_playlist).performClick();
        idle();
        tap(dialogList(R.id.playlistListView), 0);
        assertEquals(2, count(PlaylistTest.members(1)));
        android.database.Cursor orders = app().getContentResolver().query(PlaylistTest.members(1), new String[]{"play_order"}, null, null, null);
        java.util.List<Integer> order = new java.util.ArrayList<>();
        while (orders.moveToNext()) order.add(orders.getInt(0));
        // Mix starts empty, so its two new members get play_order 0 and 1.
        assertEquals(Arrays.asList(0, 1), order);

        songs.getRootView().findViewById(R.id.multi_delete).performClick();
        idle();
        // Delete asks first; pressing button2 of that dialog removes both selected songs, 12 down
        // to 10.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        idle();
        assertEquals(10, count(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
        assertEquals(10, songs.getAdapter().getCount());
    }

    @Test
    public void aClosedMainScreenLeavesNoSongListReceiver() {
        // The count is taken with setUp's main screen still open; a second main screen run through
        // destroy must leave it unchanged, so anything it registers for updateList is undone by
        // then.
        int live = shadowOf(app()).getReceiversForIntent(new Intent("updateList")).size();
        org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertEquals(live, shadowOf(app()).getReceiversForIntent(new Intent("updateList")).size());
    }

    @Test
    public void drawerSwitchesTabsOpensAboutAndBackTwiceExits() throws Exception {
        main.menuLauncher.performClick();
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.LEFT));
        main.genreLink.performClick();
        // Picking a tab from the drawer closes it and changes the heading.
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.LEFT));
        assertEquals("Genres", main.heading.getText().toString());
        main.menuLauncher.performClick();
        tap(main.libraryList, 1);
        assertEquals("Artists", main.heading.getText().toString());
        main.menuLauncher.performClick();
        tap(main.menuList, 2);
        About about = (About) follow(main);
        assertEquals("SHADOW PLAYER", ((android.widget.TextView) about.findViewById(R.id.name)).getText().toString());

        main.onBackPressed();
        // The first Back only shows this toast and keeps the screen; a second Back finishes it.
        assertEquals("Press Back Again To Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
