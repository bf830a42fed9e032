package drarizo.music.play.free;

import android.view.View;

/**
 * Closes the drawer and moves to page 0 (Albums) with smooth scrolling.
 */
class AlbumsTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    AlbumsTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.e(3);
        activity.viewPager.a(0, true);

    }

}
