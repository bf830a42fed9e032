/*
 * Click handler that closes the left drawer and smoothly moves the main pager to page 1, which
 * MainPagerListener labels "Artists".
 */
package drarizo.music.play.free;

import android.view.Gravity;
import android.view.View;

class ArtistsTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    ArtistsTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.LEFT);
        activity.viewPager.setCurrentItem(1, true);

    }
}
