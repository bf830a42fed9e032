package drarizo.music.play.free;

import android.view.View;
import android.widget.AdapterView;

/**
 * Toggles selection of one row of the Songs tab in multi-select mode.
 */
class MultiSelectItemClickListener implements AdapterView.OnItemClickListener {
    final SongsFragment fragment;

    MultiSelectItemClickListener(SongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // "abc" and -1 mark an unselected row; selecting stores the title and the row index.
        if (fragment.selectedPositions[position] == -1) {
            // Keeps the title of the chosen row next to its index.
            fragment.selectedNames[position] = ((SongItem) fragment.songs.get(position)).getTitle();
            // The position itself is stored, so any value other than -1 means selected.
            fragment.selectedPositions[position] = position;
        } else {
            fragment.selectedNames[position] = "abc";
            fragment.selectedPositions[position] = -1;
        }
        // Redraws all rows so the adapter can tint or clear the toggled one.
        fragment.songAdapter.notifyDataSetChanged();
    }
}
