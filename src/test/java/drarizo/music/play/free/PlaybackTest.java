package drarizo.music.play.free;

import static drarizo.music.play.free.Library.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import drarizo.music.play.drarizo.free.R;

/** The service and the player screen. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    MusicService service;
    MusicPlayback player;

    @Before
    public void setUp() throws Exception {
        Library.setUp();
        MainActivity main = open(MainActivity.class, new Intent());
        service();
        main.viewPager.setCurrentItem(2, true);
        ListView songs = (ListView) main.viewPager.getChildAt(3).findViewById(R.id.songListView);
        tap(songs, 3);
        service = service();
        player = (MusicPlayback) follow(main);
        idle();
    }

    static void play(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    String playing() {
        return service.songList.get(service.position).getTitle();
    }

    @Test
    public void tapASongAndTheServicePlaysIt() {
        assertEquals("Moonlit Bay", playing());
        assertTrue(service.player.isPlaying());
        int start = service.player.getCurrentPosition();
        String shown = player.currentTimeText.getText().toString();
        play(3000);
        assertEquals(start + 3000, service.player.getCurrentPosition());
        assertEquals("Moonlit Bay", player.songNameText.getText().toString());
        assertFalse(shown.equals(player.currentTimeText.getText().toString()));
        assertEquals("3:48", player.totalTimeText.getText().toString());
    }
}
