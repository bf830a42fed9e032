/*
 * Robolectric tests of playback. setUp taps the fourth row of the Songs tab, builds MusicService
 * from the last start request the screens sent, and opens the MusicPlayback screen the tap
 * started. It then idles the main looper so the song is playing. The tests drive the player
 * through the screen's buttons, the notification, the drawer, broadcasts, audio focus, the sleep
 * timer and the equalizer. They read the outcome from the service's player, song list and position
 * and from the "State" preferences. Time advances only when the looper is idled.
 */
package drarizo.music.play.free;

import static drarizo.music.play.free.Library.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import drarizo.music.play.drarizo.free.R;

/** The service and the screens that drive it, from a tap on the fourth song of the Songs tab. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    MainActivity main;
    MusicService service;
    MusicPlayback player;

    @Before
    public void setUp() throws Exception {
        Library.setUp();
        main = open(MainActivity.class, new Intent());
        main.viewPager.setCurrentItem(2, true);
        // Pager child 3 holds the Songs tab, selected as item 2. Row 3 is the fourth song in title
        // order.
        ListView songs = (ListView) main.viewPager.getChildAt(3).findViewById(R.id.songListView);
        tap(songs, 3);
        // Must come after the tap, because service() builds the service from the last start
        // request and the tap sends that request.
        service = service();
        player = (MusicPlayback) follow(main);
        idle();
    }

    /**
     * Idling the main looper for a span advances a playing shadow player's position by that span,
     * as the assertion in the first test checks.
     */
    static void play(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    String playing() {
        // The current song is read from the service's own list at its position, not from the
        // screen.
        return service.songList.get(service.position).getTitle();
    }

    /** Plays the current song to its end. */
    void finishSong() {
        // The remaining time plus 10 ms passes the end. For example, a 228600 ms song at position
        // 3000 idles for 225610 ms.
        play(service.player.getDuration() - service.player.getCurrentPosition() + 10);
    }

    @Test
    public void tapASongAndTheServicePlaysIt() {
        assertEquals("Moonlit Bay", playing());
        assertTrue(service.player.isPlaying());
        int start = service.player.getCurrentPosition();
        String shown = player.currentTimeText.getText().toString();
        // The position must grow by exactly the 3000 ms idled.
        play(3000);
        assertEquals(start + 3000, service.player.getCurrentPosition());
        assertEquals("Moonlit Bay", player.songNameText.getText().toString());
        // 228600 ms is 228 whole seconds, shown as "3:48".
        assertEquals("3:48", player.totalTimeText.getText().toString());
        // The current-time label must have changed while the song played.
        assertFalse(shown.equals(player.currentTimeText.getText().toString()));
    }

    @Test
    public void pauseThenPlayResumesWherePaused() {
        play(5000);
        player.playButton.performClick();
        idle();
        assertFalse(service.player.isPlaying());
        // The position is taken right after pausing, so the 4000 ms idled next can be shown not to
        // move it.
        int paused = service.player.getCurrentPosition();
        play(4000);
        player.playButton.performClick();
        idle();
        assertTrue(service.player.isPlaying());
        assertEquals(paused, service.player.getCurrentPosition());
        assertEquals("Moonlit Bay", playing());
    }

    @Test
    public void nextAndPreviousWrapAround() {
        // Kept from before the skip: after the song change, this BassBoost throws
        // IllegalStateException when read, which shows it was released.
        android.media.audiofx.BassBoost bass = service.bassBoost;
        player.nextButton.performClick();
        idle();
        assertEquals("Neon Road", playing());
        org.junit.Assert.assertThrows(IllegalStateException.class, bass::getEnabled);
        assertEquals("Neon Road", player.songNameText.getText().toString());
        // Two presses back from position 4 land on position 2.
        player.prevButton.performClick();
        player.prevButton.performClick();
        idle();
        assertEquals("Last Light", playing());
        // Stepping back from 0 wraps to 11, the last index of 12 songs. Stepping forward from 11
        // wraps back to 0.
        service.position = 0;
        service.playPrevious();
        assertEquals(11, service.position);
        service.playNext();
        idle();
        assertEquals(0, service.position);
        assertTrue(service.player.isPlaying());
    }

    @Test
    public void aSongChangeReadsNoProgressWhileThePlayerPrepares() {
        // Neon Road now takes 1500 ms to prepare, and EMULATE makes calls in a wrong player state
        // behave as on a real player. The song must still be playing after 3000 ms.
        mediaInfo(songId("Neon Road"), 176700, 1500);
        shadowOf(service.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        player.nextButton.performClick();
        play(3000);
        assertEquals("Neon Road", playing());
        assertTrue(service.player.isPlaying());
    }

    @Test
    public void shuffleStaysInRange() {
        player.shuffleButton.performClick();
        // Over 30 shuffled skips, every position must stay within 0 to 11.
        for (int i = 0; i < 30; i++) {
            service.playNext();
            assertTrue(service.position >= 0 && service.position < 12);
        }
    }

    @Test
    public void repeatModesAtASongsEnd() {
        // After one press, a song's end moves on to the next song. At index 11, though, playback
        // stops on the last song instead of wrapping.
        player.repeatButton.performClick();
        finishSong();
        assertEquals("Neon Road", playing());
        // The position is set before playSong so that the service's index matches the id it plays.
        service.position = 11;
        service.playSong(service.songList.get(11).getId());
        idle();
        finishSong();
        assertFalse(service.player.isPlaying());
        assertEquals("winter field", playing());

        // After the second press, the end of the last song wraps to the first and keeps playing.
        player.repeatButton.performClick();
        service.playSong(service.songList.get(11).getId());
        idle();
        finishSong();
        assertEquals("Blue Morning", playing());
        assertTrue(service.player.isPlaying());

        // After the third press, the same song starts over, so its position is back under 1000 ms.
        player.repeatButton.performClick();
        finishSong();
        assertEquals("Blue Morning", playing());
        assertTrue(service.player.isPlaying());
        assertTrue(service.player.getCurrentPosition() < 1000);
    }

    @Test
    public void seekMovesThePlayer() {
        play(1500);
        // Progress 50 is expected to mean half of the 228600 ms song, 114300 ms. The seek is
        // applied when tracking stops, so that callback is called by hand.
        player.progressBar.setProgress(50);
        player.onStopTrackingTouch(player.progressBar);
        idle();
        assertEquals(228600 / 2, service.player.getCurrentPosition());
    }

    @Test
    public void queueDrawerPlaysTheRowTapped() {
        player.tracksButton.performClick();
        assertTrue(player.drawer.isDrawerOpen(android.view.Gravity.RIGHT));
        tap(player.songList, 6);
        // The queue tap only sends a start request. Handing it to the running service with start
        // id 2 applies it as the platform would.
        service.onStartCommand(lastStart(), 0, 2);
        idle();
        assertFalse(player.drawer.isDrawerOpen(android.view.Gravity.RIGHT));
        assertEquals("Paper Boats", playing());
        assertEquals("Paper Boats", player.songNameText.getText().toString());
        assertTrue(service.player.isPlaying());
    }

    /**
     * Builds the content view of the last foreground notification so its buttons can be clicked.
     * It is rebuilt on each call, so each check sees the notification as it is at that moment.
     */
    View notification() {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        return notification.contentView.apply(app(), new FrameLayout(app()));
    }

    @Test
    public void notificationShowsTheSongAndItsButtonsWork() {
        assertEquals("Moonlit Bay", ((TextView) notification().findViewById(R.id.notification_songTitle)).getText().toString());
        notification().findViewById(R.id.notification_next).performClick();
        idle();
        assertEquals("Neon Road", playing());
        notification().findViewById(R.id.notification_previous).performClick();
        idle();
        assertEquals("Moonlit Bay", playing());
        notification().findViewById(R.id.notification_play).performClick();
        idle();
        assertFalse(service.player.isPlaying());
        notification().findViewById(R.id.notification_play).performClick();
        idle();
        assertTrue(service.player.isPlaying());
    }

    @Test
    public void drawerNowPlayingBarShowsTheSongAndControlsPlayback() {
        // With the player screen finished, the main screen's drawer bar alone drives the service.
        player.finish();
        main.menuLauncher.performClick();
        assertEquals("Moonlit Bay", main.songNameView.getText().toString());
        main.nextButton.performClick();
        idle();
        assertEquals("Neon Road", playing());
        assertEquals("Neon Road", main.songNameView.getText().toString());
        main.previousButton.performClick();
        idle();
        assertEquals("Moonlit Bay", playing());
        main.playPauseButton.performClick();
        idle();
        assertFalse(service.player.isPlaying());
    }

    @Test
    public void lostAudioFocusPauses() {
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // A permanent focus loss sent to the listener of the last focus request must pause
        // playback.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.player.isPlaying());
    }

    @Test
    public void anIncomingCallPauses() {
        // The call is signalled both as a phone-state broadcast and through the telephony call
        // state, so a pause arriving by either path passes.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", "RINGING"));
        idle();
        TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertFalse(service.player.isPlaying());
    }

    /**
     * Only a key-down event is sent for each press.
     */
    void press(int keyCode) {
        app().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        idle();
    }

    @Test
    public void mediaButtonsAndHeadsetPlugControlPlayback() {
        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("Neon Road", playing());
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals("Moonlit Bay", playing());
        press(KeyEvent.KEYCODE_HEADSETHOOK);
        assertFalse(service.player.isPlaying());
        // A plug broadcast without a "state" extra must leave playback paused, while state 1 must
        // resume it within 300 ms.
        app().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG));
        play(300);
        assertFalse(service.player.isPlaying());
        app().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        play(300);
        assertTrue(service.player.isPlaying());
    }

    void setTimer(int minutes) {
        main.menuLauncher.performClick();
        // Row 1 of the drawer menu opens the sleep-timer dialog. The bar's progress is the number
        // of minutes, and OK starts the timer.
        tap(main.menuList, 1);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).setProgress(minutes);
        ShadowDialog.getLatestDialog().findViewById(R.id.bOk).performClick();
    }

    @Test
    public void sleepTimerPausesAtItsEndAndKeepsAPausedSongPaused() {
        setTimer(1);
        // At 30 s into a 1-minute timer the song still plays. The 31 s that follow pass 60 s and
        // must pause it.
        play(30000);
        assertTrue(service.player.isPlaying());
        play(31000);
        assertFalse(service.player.isPlaying());
        // A second timer that ends while paused must not start playback again.
        setTimer(1);
        play(61000);
        assertFalse(service.player.isPlaying());
    }

    @Test
    public void equalizerScreenSavesAndTheServiceApplies() throws Exception {
        player.equalizerButton.performClick();
        org.robolectric.android.controller.ActivityController<Equalizer> screen =
                org.robolectric.Robolectric.buildActivity(Equalizer.class, shadowOf(player).getNextStartedActivity()).setup();
        Equalizer equalizer = screen.get();
        // Bass bar 40 is expected as strength 400 on the service's BassBoost, ten times the bar
        // value.
        equalizer.bassBar.setProgress(40);
        equalizer.virtualizerBar.setProgress(30);
        tap(equalizer.presetList, 2);
        equalizer.equalizerSwitch.setChecked(true);
        idle();
        assertEquals(400, service.bassBoost.getRoundedStrength());
        assertEquals(30, state().getInt("virtualizer", 0));
        assertEquals(2, state().getInt("preset", 0));
        assertEquals(equalizer.equalizer.getPresetName((short) 2), equalizer.presetView.getText().toString());
        // Destroying the screen must save the switch state as 1 and release its Equalizer, whose
        // getEnabled then throws.
        screen.pause().stop().destroy();
        assertEquals(1, state().getInt("equalizerState", 0));
        org.junit.Assert.assertThrows(IllegalStateException.class, equalizer.equalizer::getEnabled);
    }

    @Test
    public void playerScreenOpensOnListsThatHoldFewerOrNoSongs() {
        // A saved search list keyed "river" must open on its one matching song.
        state().edit().putString("list", "search").putString("key", "river").commit();
        assertEquals("slow river", open(MusicPlayback.class, new Intent()).songNameText.getText().toString());
        // With every song deleted, each saved list name must open with an empty songs list.
        app().getContentResolver().delete(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null);
        for (String list : new String[]{"all", "search", "album", "artist", "genre", "playlist"}) {
            state().edit().putString("list", list).commit();
            assertEquals(0, open(MusicPlayback.class, new Intent()).songs.size());
        }
    }

    @Test
    public void playerOptions() {
        PlaylistTest.seed("Mix");
        player.optionButton.performClick();
        idle();
        // Row 0 shares the song: the chooser's inner intent carries the song's file URI as its
        // stream.
        tap(dialogList(R.id.dialogList), 0);
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(android.net.Uri.parse("file:////storage/emulated/0/Music/Anna Vale/Moonlit Bay.mp3"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        player.optionButton.performClick();
        idle();
        // Row 1 opens the playlist picker, and tapping the picker's first row adds the song,
        // giving one member.
        tap(dialogList(R.id.dialogList), 1);
        tap(dialogList(R.id.playlistListView), 0);
        assertEquals(1, count(PlaylistTest.members(1)));
        player.optionButton.performClick();
        idle();
        // Row 2 must leave the member count at 1.
        tap(dialogList(R.id.dialogList), 2);
        assertEquals(1, count(PlaylistTest.members(1)));
    }

    @Test
    public void deletingASongKeepsThePlayingSongsPlace() {
        // Deleting a song before the playing one must shift its index from 3 to 2 so it stays
        // current. Deleting a later song leaves index 2 and 10 songs.
        app().getContentResolver().delete(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "title = ?", new String[]{"Blue Morning"});
        app().sendBroadcast(new Intent("deleteReceiver"));
        idle();
        assertEquals(2, service.position);
        assertEquals("Moonlit Bay", playing());
        app().getContentResolver().delete(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "title = ?", new String[]{"winter field"});
        app().sendBroadcast(new Intent("deleteReceiver"));
        idle();
        assertEquals(2, service.position);
        assertEquals(10, service.songList.size());

        // A start request with the "ma" extra loads the saved search list at position 3. Deleting
        // the song at that position must leave the position inside the shorter list.
        state().edit().putString("list", "search").putString("key", "Anna").putInt("position", 3).commit();
        service.onStartCommand(new Intent().putExtra("ma", "ma"), 0, 2);
        app().getContentResolver().delete(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id = ?", new String[]{"" + service.songList.get(3).getId()});
        app().sendBroadcast(new Intent("deleteReceiver"));
        idle();
        assertTrue(service.position < service.songList.size());
    }

    @Test
    public void aSongThatCannotBeReadIsNotMarkedPlaying() {
        // Preparing Neon Road throws IOException, so the service must neither mark it playing nor
        // save "playback" as true.
        ShadowMediaPlayer.addException(source(songId("Neon Road")), new java.io.IOException());
        player.nextButton.performClick();
        idle();
        assertFalse(service.isPlaying);
        assertFalse(state().getBoolean("playback", true));
    }

    @Test
    public void aDestroyedServiceLetsGoOfThePlayerFocusAndBroadcasts() {
        // onDestroy must abandon audio focus with the service as the listener, end the player, and
        // leave no receiver for "music.play_pause".
        service.onDestroy();
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        assertEquals(service, shadowOf(audio).getLastAbandonedAudioFocusListener());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(service.player).getState());
        assertTrue(shadowOf(app()).getReceiversForIntent(new Intent("music.play_pause")).isEmpty());
    }
}
