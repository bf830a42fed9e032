/*
 * Backs the Songs tab's ListView with fragment.songs. The constructor fills that list by calling
 * loadSongs, so creating the adapter also loads the data. Rows are inflated once and reuse a
 * SongsRowHolder stored in the view tag. The fragment's rowHolder field is overwritten with the
 * holder of each row bound. Selection lives in fragment.selectedPositions, indexed like songs,
 * where -1 marks an unselected row.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import drarizo.music.play.drarizo.free.R;

/**
 * Fills the Songs tab's list through loadSongs when built and shows a number, title and artist per
 * row, shading the rows selected in multi-select mode.
 */
class SongsListAdapter extends BaseAdapter {
    final SongsFragment fragment;

    SongsListAdapter(SongsFragment fragment) {
        this.fragment = fragment;
        // Runs before the adapter is handed to a list, so the first getCount already sees the
        // loaded songs.
        fragment.loadSongs();
    }

    @Override
    public int getCount() {
        return fragment.songs.size();
    }

    @Override
    public Object getItem(int i) {
        return fragment.songs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return ((SongItem) fragment.songs.get(i)).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) fragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.single_row_songs, parent, false);
            fragment.rowHolder = new SongsRowHolder(fragment, view);
            view.setTag(fragment.rowHolder);
        } else {
            fragment.rowHolder = (SongsRowHolder) view.getTag();
        }
        SongItem song = (SongItem) fragment.songs.get(position);
        fragment.rowHolder.numberView.setTypeface(fragment.lightTypeface);
        // Row numbers start at 1: position 3 shows "4".
        fragment.rowHolder.numberView.setText((position + 1) + "");
        fragment.rowHolder.titleView.setTypeface(fragment.lightTypeface);
        fragment.rowHolder.titleView.setText(song.getTitle());
        fragment.rowHolder.artistView.setTypeface(fragment.lightTypeface);
        fragment.rowHolder.artistView.setText(song.getArtist());
        // Alpha 90 of 255 gives selected rows a faint white tint, as in a playlist.
        if (fragment.multiSelectMode && fragment.selectedPositions[position] != -1) {
            view.setBackgroundColor(Color.WHITE);
            view.getBackground().setAlpha(90);
        } else {
            // A recycled row can carry the tint of the row it showed before, so every unselected
            // row resets its background.
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        return view;
    }
}
