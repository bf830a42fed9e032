/*
 * In multi-select mode, each tap toggles a row. A row marked "abc" takes the song's title and its
 * own position, and a selected row goes back to "abc" and -1. The adapter then redraws so the
 * highlight follows.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.AdapterView;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {

	final PlayList playList;

	PlaylistItemClickListener(PlayList pl) {

		playList = pl;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (playList.selectedNames[position].equalsIgnoreCase("abc")) {

			playList.selectedNames[position] = playList.songs.get(position)
					.getTitle();
			playList.selectedPositions[position] = position;
		}

		else {

			playList.selectedNames[position] = "abc";
			// -1 in selectedPositions means not selected, which the remove action relies on.
			playList.selectedPositions[position] = -1;
		}

		playList.adapter.notifyDataSetChanged();

	}

}
