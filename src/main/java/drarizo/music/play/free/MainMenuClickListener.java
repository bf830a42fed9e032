package drarizo.music.play.free;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the drawer on the left, the side that the other listeners close.
 */
class MainMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Gravity.LEFT is absolute, so the side stays left in right-to-left layouts too.
        activity.drawerLayout.openDrawer(Gravity.LEFT);


    }
}
