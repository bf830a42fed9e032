/*
 * Reacts to the main navigation drawer. The menu lists are attached while the drawer starts to
 * slide, and the menu list is detached when it closes. slideCount, shared with the activity,
 * counts slide events since the last open or close, so the setup in onDrawerSlide runs once per
 * gesture and not on every frame. The song name, art and play state shown come from the "State"
 * shared preferences.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import drarizo.music.play.drarizo.free.R;

class MainDrawerListener implements DrawerLayout.DrawerListener {
    final MainActivity activity;

    MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onDrawerClosed(View view) {

        activity.slideCount = 0;
        // With the adapter detached, the next slide re-attaches it and rebuilds the rows.
        activity.menuList.setAdapter(null);

    }

    public void onDrawerOpened(View view) {
        activity.slideCount = 0;
    }

    public void onDrawerSlide(View view, float f) {
        activity.scrollView.smoothScrollTo(0, 0);
        activity.slideCount++;

        // fill the drawer lists and playback state on the first slide event only
        if (activity.slideCount == 1) {

            // Attached only now, so the menu rows and their entry animations are built as the
            // drawer appears.
            activity.menuList.setAdapter(activity.drawerMenuAdapter);
            activity.libraryList.setAdapter(activity.libraryAdapter);

            SharedPreferences prefs = activity.getSharedPreferences("State", Context.MODE_PRIVATE);

            activity.songNameView.setText(prefs.getString("songName", "Song"));
            // 0 is the fallback id when no song has been saved.
            activity.loadAlbumArt(prefs.getLong("songId", 0));

            if (prefs.getBoolean("playback", false)) {
                activity.playing = true;

                activity.playPauseButton.setImageResource(R.drawable.pause);
            } else {
                activity.playing = false;

                activity.playPauseButton.setImageResource(R.drawable.play_track);
            }


        }


    }

    public void onDrawerStateChanged(int i) {

    }


}
