/*
 * Opens MainActivity's navigation drawer from the left when the genre page's menu button is
 * tapped, reaching it through the fragment's mainActivity field, which onAttach sets.
 */
package drarizo.music.play.free;

import android.view.Gravity;
import android.view.View;

class GenreMenuClickListener implements View.OnClickListener {
    final GenreListFragment fragment;

    GenreMenuClickListener(GenreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mainActivity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
