/*
 * Closes the right drawer and opens MusicPlayback with the slide-in-left and slide-out-left
 * animations. Unlike OpenPlayerClickListener, it does not ask MusicService to start first.
 */
package drarizo.music.play.free;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import drarizo.music.play.drarizo.free.R;

class PlaybackClickListener implements View.OnClickListener {
    final MainActivity activity;

    PlaybackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.RIGHT);

        Intent playerIntent = new Intent(activity, MusicPlayback.class);
        Bundle transitionBundle = ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();

        activity.startActivity(playerIntent, transitionBundle);
    }
}
