/*
 * Click handler that closes the left drawer and smoothly moves the main pager to page 2, which
 * MainPagerListener labels "Songs".
 */
package drarizo.music.play.free;

import android.view.Gravity;
import android.view.View;

class SongsTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    SongsTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.LEFT);
        activity.viewPager.setCurrentItem(2, true);

    }
}
