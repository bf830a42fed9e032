/*
 * Closes the delete dialog without deleting anything when its cancel button is clicked.
 */
package drarizo.music.play.free;

import android.view.View;

class DeleteCancelListener implements View.OnClickListener
{
    final DeleteSongsDialog fragment;
    DeleteCancelListener(DeleteSongsDialog fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
