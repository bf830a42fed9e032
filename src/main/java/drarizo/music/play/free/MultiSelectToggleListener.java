/*
 * Flips a playlist screen between normal and multi-select mode on each click, changing the edit
 * icon, the row click handler and the visibility of the multi-select bar. Entering the mode
 * allocates new selection arrays sized to the current song list. The selection click listener, the
 * row adapter and the remove action then share these arrays through the PlayList.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.Toast;

import drarizo.music.play.drarizo.free.R;

/**
 * Switches the playlist screen into or out of multi-select mode, which playList.multiSelectMode
 * holds.
 */
class MultiSelectToggleListener implements View.OnClickListener {

	final PlayList playList;

	MultiSelectToggleListener(PlayList pl) {

		playList = pl;
	}

	@Override
	public void onClick(View view) {

		if (!playList.multiSelectMode) {
			playList.editButton.setImageResource(R.drawable.ic_close_white);

			// The arrays are rebuilt on every entry, so selections from an earlier session are
			// dropped, and their length equals songs.size() at this moment.
			playList.selectedPositions = new int[playList.songs.size()];
			playList.selectedNames = new String[playList.songs.size()];

			for (int i = 0; i < playList.songs.size(); i++) {
				// Every row starts unselected: title slot "abc" and position -1.
				playList.selectedNames[i] = "abc";
			}

			for (int i = 0; i < playList.songs.size(); i++) {

				playList.selectedPositions[i] = -1;

			}

			playList.listView.setOnItemClickListener(playList.itemClickListener);

			Toast.makeText(playList, "Multi-select Mode", Toast.LENGTH_SHORT)
					.show();
			playList.multiSelectLayout.setVisibility(View.VISIBLE);

			playList.multiSelectMode = true;

		} else {

			playList.editButton.setImageResource(R.drawable.ic_mode_edit);

			// Gives row clicks back to the PlayList itself, while the selection arrays are left as
			// they are.
			playList.listView.setOnItemClickListener(playList);
			Toast.makeText(playList, "Multi-select Off", Toast.LENGTH_SHORT)
					.show();

			playList.multiSelectLayout.setVisibility(View.GONE);
			playList.multiSelectMode = false;
		}

	}

}
