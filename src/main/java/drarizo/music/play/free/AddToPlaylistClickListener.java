/*
 * Gathers the media IDs of the songs marked in the fragment's selectedPositions and passes them to
 * an AddToPlaylistDialog as a string list under "idList". When nothing is marked, it shows a short
 * toast instead.
 */
package drarizo.music.play.free;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class AddToPlaylistClickListener implements View.OnClickListener {

    final SongsFragment fragment;

    AddToPlaylistClickListener(SongsFragment songsFragment) {

        this.fragment = songsFragment;

    }

    @Override
    public void onClick(View v) {
        ArrayList<String> idList = new ArrayList<String>();
        // A slot holding -1 is unmarked, and any other value is used as an index into
        // fragment.songs. For example, {-1, 4} adds only the ID of songs.get(4).
        for (int i = 0; i < fragment.selectedPositions.length; i++) {
            if (fragment.selectedPositions[i] != -1) {
                idList.add(String.valueOf(((SongItem) fragment.songs.get(fragment.selectedPositions[i])).getId()));
            }
        }
        // The dialog opens only when at least one ID was collected.
        if (idList.size() > 0) {
            AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("idList", idList);
            addToPlaylistDialog.setArguments(bundle);
            addToPlaylistDialog.show(fragment.getActivity().getFragmentManager(), "multiSelectPlaylistDialog");
        } else {
            Toast.makeText(fragment.getActivity(), " No Item Selected", Toast.LENGTH_SHORT).show();
        }
    }
}
