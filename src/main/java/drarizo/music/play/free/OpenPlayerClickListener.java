/*
 * Opens the playback screen from the right-hand drawer: it closes that drawer, asks MusicService
 * to start with an "ma" extra, then launches MusicPlayback with the slide-in-left and
 * slide-out-left animations.
 */
package drarizo.music.play.free;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import drarizo.music.play.drarizo.free.R;

class OpenPlayerClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenPlayerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.RIGHT);

        Intent playerIntent = new Intent(activity, MusicPlayback.class);
        Intent serviceIntent = new Intent(activity, MusicService.class);
        serviceIntent.putExtra("ma", "ma");
        activity.startService(serviceIntent);
        Bundle transitionBundle = ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
        // The bundle carries the custom enter and exit animations, which are used in place of the
        // default transition.
        activity.startActivity(playerIntent, transitionBundle);
    }
}
