/*
 * Opens the playback screen: it closes the left drawer, starts MusicService with an "ma" extra,
 * then starts MusicPlayback with the slide-in-left and slide-out-left animations.
 */
package drarizo.music.play.free;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import drarizo.music.play.drarizo.free.R;

/**
 * Same as OpenPlayerClickListener, except it closes the left drawer instead of the right.
 */
class NowPlayingClickListener implements View.OnClickListener {
    final MainActivity activity;

    NowPlayingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.LEFT);
        Intent playerIntent = new Intent(activity, MusicPlayback.class);
        Intent intent = new Intent(activity, MusicService.class);
        intent.putExtra("ma", "ma");
        // The service start is requested before the player screen opens, carrying the "ma" extra
        // for the service to read.
        activity.startService(intent);
        Bundle transitionBundle = ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
        activity.startActivity(playerIntent, transitionBundle);
    }
}
