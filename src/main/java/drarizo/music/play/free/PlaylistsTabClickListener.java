/*
 * Click handler that closes the left drawer and smoothly moves the main pager to page 3, which
 * MainPagerListener labels "Playlists".
 */
package drarizo.music.play.free;

import android.view.Gravity;
import android.view.View;

class PlaylistsTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    PlaylistsTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.LEFT);

        activity.viewPager.setCurrentItem(3, true);

    }
}
