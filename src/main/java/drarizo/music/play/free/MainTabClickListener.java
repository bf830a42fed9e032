package drarizo.music.play.free;

import android.view.View;

/**
 * Passes the gravity constant 3 to drawerLayout.openDrawer, the same value that the other listeners
 * pass to closeDrawer.
 */
class MainTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.openDrawer(3);


    }
}
