/*
 * Closes the rename dialog it was built with, leaving the playlist unchanged.
 */
package drarizo.music.play.free;

import android.view.View;

class RenameCancelListener implements View.OnClickListener {

    final PlaylistRenameDialog fragment;

    RenameCancelListener(PlaylistRenameDialog fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }

}
