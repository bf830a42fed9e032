package drarizo.music.play.free;

import android.view.View;

class SongsMenuClickListener implements View.OnClickListener {

    final SongsFragment fragment;

    SongsMenuClickListener(SongsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The argument 3 is passed to the drawer call unchanged.
        fragment.mainActivity.drawerLayout.openDrawer(3);

    }
}
