/*
 * Opens the host activity's navigation drawer from the left edge when the fragment's menu icon is
 * tapped; mainActivity must already be set by onAttach.
 */
package drarizo.music.play.free;

import android.view.Gravity;
import android.view.View;

class SongsMenuClickListener implements View.OnClickListener {

    final SongsFragment fragment;

    SongsMenuClickListener(SongsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mainActivity.drawerLayout.openDrawer(Gravity.LEFT);

    }
}
