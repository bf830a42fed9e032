/*
 * Gathers the IDs of the songs marked in the fragment's selectedPositions and opens a
 * DeleteSongsDialog with them under "idList". When none are marked, it shows a toast instead.
 */
package drarizo.music.play.free;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class DeleteClickListener implements View.OnClickListener {

    final SongsFragment fragment;

    DeleteClickListener(SongsFragment songsFragment) {
        this.fragment = songsFragment;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> idList = new ArrayList<String>();
        // A slot equal to -1 means unmarked, and every other slot's value indexes fragment.songs.
        // Each ID is turned into a string because the Bundle carries a string list.
        for (int i = 0; i < fragment.selectedPositions.length; i++) {
            if (fragment.selectedPositions[i] != -1) {
                idList.add(String.valueOf(((SongItem) fragment.songs.get(fragment.selectedPositions[i])).getId()));
            }
        }
        if (idList.size() > 0) {
            DeleteSongsDialog deleteSongsDialog = new DeleteSongsDialog();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("idList", idList);
            deleteSongsDialog.setArguments(bundle);
            deleteSongsDialog.show(fragment.getActivity().getFragmentManager(), "multiDelete");
        } else {
            Toast.makeText(fragment.getActivity(), " No Item Selected ", Toast.LENGTH_SHORT).show();
        }
    }
}
