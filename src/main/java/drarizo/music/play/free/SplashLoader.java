package drarizo.music.play.free;

import android.content.Intent;

/**
 * Runs on the splash thread: waits a moment and until read storage is allowed, then opens
 * MainActivity and closes the splash.
 */
class SplashLoader implements Runnable {
    final Splash splash;

    SplashLoader(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            while (!splash.permissionGranted) Thread.sleep(100);
        } catch (InterruptedException e) {
            // An interrupt ends the wait and still opens MainActivity.
            e.printStackTrace();
        }
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
    }
}
