/*
 * Checks start-up: the splash screen shows the title and version, stays open on its own, and the
 * intent Library.loaderStart gets from it opens the main screen, whose heading starts at Albums.
 */
package drarizo.music.play.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import drarizo.music.play.drarizo.free.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        Library.setUp();
    }

    @Test
    public void splashShowsTitleAndOpensMainOnceAllowed() throws Exception {
        Splash splash = Library.open(Splash.class, new Intent());
        assertEquals("SHADOW PLAYER", ((TextView) splash.findViewById(R.id.splashText)).getText().toString());
        assertEquals("Version 1.5", ((TextView) splash.findViewById(R.id.splashVer)).getText().toString());
        Thread.sleep(2500);
        // After 2.5 seconds the splash must still be open, so leaving it does not happen on time
        // alone.
        assertFalse(splash.isFinishing());
        Intent next = Library.loaderStart(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Library.open(MainActivity.class, next);
        assertEquals("Albums", main.heading.getText().toString());
    }
}
