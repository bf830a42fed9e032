/*
 * Applies the name typed into the dialog's field, broadcasts that playlists changed, then closes
 * the dialog.
 */
package drarizo.music.play.free;

import android.content.Intent;
import android.view.View;

class RenameConfirmListener implements View.OnClickListener {

    final PlaylistRenameDialog fragment;

    RenameConfirmListener(PlaylistRenameDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Long.parseLong throws if playlistId is not a number. The name is passed exactly as
        // typed, even when empty.
        fragment.renamePlaylist(fragment.getActivity(), fragment.playlistNameField.getText().toString(), Long.parseLong(fragment.playlistId));
        Intent intent = new Intent();
        intent.setAction("musicplayer.playlist.update");
        // Sent after the update call returns, so any receiver of this action reads the new name.
        fragment.getActivity().sendBroadcast(intent);
        fragment.dismiss();
    }
}
