/*
 * Drives the Playlists tab and a playlist's own screen under Robolectric and checks both the rows
 * on screen and the rows left in the MediaStore playlist tables. setUp opens the main screen on
 * tab 3 and keeps its playlist list. Playlists come either from the create dialog, through create,
 * or straight from the content resolver, through seed, whose id feeds members to count a
 * playlist's songs. Options are picked by their index in the long-tap dialog's list, so the tests
 * depend on that order: on the tab 0 renames, 1 deletes and 2 shares; on a playlist's screen 0
 * removes, 1 deletes the song, 2 shares and 3 sets the ringtone.
 */
package drarizo.music.play.free;

import static drarizo.music.play.free.Library.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import drarizo.music.play.drarizo.free.R;

/** The Playlists tab, its options, and a playlist's screen. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    MainActivity main;
    ListView playlists;

    @Before
    public void setUp() {
        Library.setUp();
        main = open(MainActivity.class, new Intent());
        // Moving to tab 3 first makes the pager build the pages around it, so the list looked up
        // below exists.
        main.viewPager.setCurrentItem(3, true);
        // getChildAt counts every child view of the pager in the order they were added, so index 4
        // need not be page 4; the playlist list is found under the albumListView id.
        playlists = (ListView) main.viewPager.getChildAt(4).findViewById(R.id.albumListView);
    }

    /** Types a name into the create dialog opened from the main screen's add button, and creates it. */
    void create(String name) {
        main.addPlaylistButton.performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPlaylistName)).setText(name);
        // The dialog is found as the latest one shown, so no other dialog may open between the
        // click and these lookups.
        ShadowDialog.getLatestDialog().findViewById(R.id.bcreatePlaylist).performClick();
        idle();
    }

    /** A playlist made through the store, holding the given songs. */
    static long seed(String name, String... titles) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        Uri playlist = app().getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        // The new playlist's id is the last segment of the URI that insert returns, so a URI
        // ending in /playlists/1 gives 1; a segment that is not a number throws
        // NumberFormatException.
        long id = Long.parseLong(playlist.getLastPathSegment());
        for (int i = 0; i < titles.length; i++) {
            ContentValues member = new ContentValues();
            member.put("audio_id", songId(titles[i]));
            // play_order follows the argument order from 0: seed("Mix", "Iron Sky", "slow river",
            // "Open Window") stores 0, 1 and 2, the order the playlist screen is expected to list.
            member.put("play_order", i);
            app().getContentResolver().insert(MediaStore.Audio.Playlists.Members.getContentUri("external", id), member);
        }
        return id;
    }

    /**
     * Member rows of one playlist on the external volume; counting them gives how many songs that
     * playlist holds.
     */
    static Uri members(long playlistId) {
        return MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
    }

    @Test
    public void createRenameShareAndDeleteAPlaylist() {
        create("Road Trip");
        // Only the new name may show, as the single row of the list.
        assertEquals(Collections.singletonList("Road Trip"), rows(playlists, R.id.itemName));
        longTap(playlists, 0);
        // Option 0 renames; the new name goes into the same etPlaylistName field the create dialog
        // uses.
        tap(dialogList(R.id.dialogList), 0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPlaylistName)).setText("Night Drive");
        ShadowDialog.getLatestDialog().findViewById(R.id.bRename).performClick();
        idle();
        assertEquals(Collections.singletonList("Night Drive"), rows(playlists, R.id.itemName));

        // The member is added straight to playlist 1, which relies on the playlist created above
        // being the only one in the store and getting id 1.
        app().getContentResolver().insert(members(1), values("audio_id", songId("Iron Sky")));
        longTap(playlists, 0);
        tap(dialogList(R.id.dialogList), 2);
        // Option 2 shares: the started activity is a chooser whose EXTRA_INTENT holds the send
        // intent, a multi-send even for this single song, with each song as a file URI.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(Collections.singletonList(Uri.parse("file:////storage/emulated/0/Music/The Drifters/Iron Sky.mp3")),
                share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        longTap(playlists, 0);
        // Option 1 deletes: the row must be gone from both the store and the tab's adapter.
        tap(dialogList(R.id.dialogList), 1);
        assertEquals(0, count(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI));
        assertEquals(0, playlists.getAdapter().getCount());
    }

    @Test
    public void anEmptyNameCreatesNoPlaylist() {
        create("");
        assertEquals(0, count(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI));
        // With an empty name no row is added and the create dialog is still showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Builds a one-column row, here an audio_id for a playlist member.
     */
    static ContentValues values(String key, long value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }

    @Test
    public void openAPlaylistPlayFromItAndRemoveSelectedSongs() throws Exception {
        long id = seed("Mix", "Iron Sky", "slow river", "Open Window");
        // seed writes to the store directly, so the tab is sent the playlist update broadcast
        // before its first row is tapped.
        main.sendBroadcast(new Intent("musicplayer.playlist.update"));
        idle();
        tap(playlists, 0);
        PlayList playList = (PlayList) follow(main);
        // Rows come in play_order, 0 to 2, as seed stored them.
        assertEquals(Arrays.asList("Iron Sky", "slow river", "Open Window"), rows(playList.listView, R.id.songsTitle));
        tap(playList.listView, 1);
        // Tapping row 1 saves where playback comes from, list kind playlist, position 1 and the
        // seeded id, and then MusicPlayback starts.
        assertEquals("playlist", state().getString("list", null));
        assertEquals(1, state().getInt("position", -1));
        assertEquals(id, state().getLong("playlistId", 0));
        assertEquals(MusicPlayback.class.getName(), shadowOf(playList).getNextStartedActivity().getComponent().getClassName());

        playList.editButton.performClick();
        tap(playList.listView, 0);
        tap(playList.listView, 2);
        // In edit mode taps on rows 0 and 2 select Iron Sky and Open Window; remove drops both
        // from the screen and from the store, so one member is left.
        playList.removeButton.performClick();
        assertEquals(Collections.singletonList("slow river"), rows(playList.listView, R.id.songsTitle));
        assertEquals(1, count(members(id)));
    }

    @Test
    public void songOptionsInAPlaylist() throws Exception {
        long id = seed("Mix", "Iron Sky", "slow river", "Open Window");
        // Here the playlist screen is opened directly, naming the playlist by the Title extra
        // instead of reaching it from the tab.
        Intent intent = new Intent(app(), PlayList.class).putExtra("Title", "Mix");
        PlayList playList = open(PlayList.class, intent);

        longTap(playList.listView, 1);
        // Row 1 is slow river; option 2 shares only that song, as a single EXTRA_STREAM URI inside
        // the chooser.
        tap(dialogList(R.id.dialogList), 2);
        Intent share = shadowOf(playList).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file:////storage/emulated/0/Music/Anna Vale/slow river.mp3"), share.getParcelableExtra(Intent.EXTRA_STREAM));

        longTap(playList.listView, 0);
        // Option 0 removes Iron Sky from the playlist only, leaving two rows.
        tap(dialogList(R.id.dialogList), 0);
        assertEquals(Arrays.asList("slow river", "Open Window"), rows(playList.listView, R.id.songsTitle));

        longTap(playList.listView, 0);
        tap(dialogList(R.id.dialogList), 1);
        // Option 1 deletes slow river from the store itself, so 11 of the 12 songs remain, and the
        // row leaves the playlist too.
        assertEquals(11, count(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
        assertEquals(Collections.singletonList("Open Window"), rows(playList.listView, R.id.songsTitle));

        longTap(playList.listView, 0);
        tap(dialogList(R.id.dialogList), 3);
        Uri ringtone = android.media.RingtoneManager.getActualDefaultRingtoneUri(app(), android.media.RingtoneManager.TYPE_RINGTONE);
        // Option 3 sets the ringtone from row 0: the default ringtone URI then resolves to one
        // row, and the playlist keeps its single member.
        assertEquals(1, count(ringtone));
        assertEquals(1, count(members(id)));
    }
}
