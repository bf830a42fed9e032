/*
 * Opens MainActivity's navigation drawer from the left edge when the artists page menu icon is
 * clicked.
 */
package drarizo.music.play.free;

import android.view.Gravity;
import android.view.View;

class ArtistsMenuClickListener implements View.OnClickListener {

    final ArtistsFragment fragment;

    ArtistsMenuClickListener(ArtistsFragment artistsfragment) {
        this.fragment = artistsfragment;
    }

    public void onClick(View view) {
        this.fragment.mainActivity.drawerLayout.openDrawer(Gravity.LEFT);
    }

}
