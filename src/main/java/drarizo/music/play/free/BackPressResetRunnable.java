/*
 * Runnable that sets the activity's back-press counter back to zero when it runs.
 */
package drarizo.music.play.free;

class BackPressResetRunnable implements Runnable {
    final MainActivity activity;


    BackPressResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.backPressCount = 0;

    }

}
