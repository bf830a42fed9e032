/*
 * Click handler that closes the left drawer and smoothly moves the main pager to page 4, which
 * MainPagerListener labels "Genres".
 */
package drarizo.music.play.free;

import android.view.Gravity;
import android.view.View;

class GenresTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    GenresTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.LEFT);
        activity.viewPager.setCurrentItem(4, true);

    }
}
