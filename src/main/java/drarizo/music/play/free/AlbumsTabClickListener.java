/*
 * Click handler that closes the left drawer and smoothly moves the main pager to page 0, which
 * MainPagerListener labels "Albums".
 */
package drarizo.music.play.free;

import android.view.Gravity;
import android.view.View;

class AlbumsTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    AlbumsTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.LEFT);
        activity.viewPager.setCurrentItem(0, true);

    }

}
