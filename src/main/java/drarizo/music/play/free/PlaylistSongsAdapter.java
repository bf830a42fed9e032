/*
 * Feeds the playlist screen's list from playList.songs, one row per song showing its 1-based
 * number, title and artist in the screen's typeface. In multi-select mode, a row whose
 * selectedNames slot equals its song title, ignoring case, gets a translucent white background.
 * Every other row, and every row outside the mode, is cleared to transparent. Selection state
 * lives in the PlayList arrays that the click listener changes, and the adapter only reads it.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import drarizo.music.play.drarizo.free.R;

class PlaylistSongsAdapter extends BaseAdapter {

	final PlayList playList;

	PlaylistSongsAdapter(PlayList pl) {

		playList = pl;
	}

	@Override
	public int getCount() {

		return playList.songs.size();
	}

	@Override
	public Object getItem(int index) {

		return playList.songs.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {

		LayoutInflater songInflater = null;
		if (view == null) {
			songInflater = (LayoutInflater) playList
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View newView = songInflater.inflate(R.layout.single_row_songs,
					parent, false);

			// The holder is kept in playList.holder, so it always refers to the row bound
			// last.
			playList.holder = new PlaylistSongViewHolder(playList, newView);
			newView.setTag(playList.holder);
			view = newView;
		}

		else {

			playList.holder = (PlaylistSongViewHolder) view.getTag();
		}

		playList.holder.titleView.setTypeface(playList.typeface);
		playList.holder.artistView.setTypeface(playList.typeface);

		playList.holder.artistView.setText((playList.songs.get(index))
				.getArtist());
		// Numbers start at 1, so index 0 shows "1".
		playList.holder.numberView.setText("" + (index + 1));
		playList.holder.numberView.setTypeface(playList.typeface);
		playList.holder.titleView.setText((playList.songs.get(index))
				.getTitle());

		// selectedNames only exists once multi-select has been turned on and must have a slot for
		// index.
		if (playList.multiSelectMode) {

			if (playList.selectedNames[index].equalsIgnoreCase((playList.songs
					.get(index)).getTitle())) {

				view.setBackgroundColor(Color.WHITE);
				// An alpha of 90 out of 255 keeps the white highlight faint. Setting both color
				// and alpha on every bind resets recycled rows.
				view.getBackground().setAlpha(90);
			} else {
				view.setBackgroundColor(Color.TRANSPARENT);
				view.getBackground().setAlpha(0);
			}

		} else {

			view.setBackgroundColor(Color.TRANSPARENT);
			view.getBackground().setAlpha(0);
		}

		return view;
	}
}
