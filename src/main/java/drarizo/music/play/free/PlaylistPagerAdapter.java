/*
 * Backs the playlists list with the names that PlaylistsFragment.loadPlaylists returns at
 * construction, showing each as a numbered row. Rows are reused through a PlaylistPagerViewHolder
 * stored as the view's tag, and the current holder is also kept in the fragment's shared holder
 * field.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import drarizo.music.play.drarizo.free.R;

class PlaylistPagerAdapter extends BaseAdapter {

	ArrayList playlists =new ArrayList( );
	final PlaylistsFragment fragment;

	PlaylistPagerAdapter( PlaylistsFragment fragment ) {
		super( );
		this.fragment = fragment ;
		// The names are loaded only here, so a refreshed list needs a new adapter, which is what
		// PlaylistUpdateReceiver builds.
		playlists = fragment.loadPlaylists( );
	}
	@Override
	public int getCount() {
		return playlists.size( );

	}

	@Override
	public Object getItem(int position) {
		return playlists.get( position );

	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if(row == null){
			LayoutInflater inflater =  (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.single_row_pager, parent, false);
			// fragment.holder is overwritten on every call, so after a layout pass it refers only
			// to the last row bound.
			fragment.holder = new PlaylistPagerViewHolder( fragment , row );
			row.setTag( fragment.holder );
		}
		else{
			fragment.holder = (PlaylistPagerViewHolder) row.getTag( );
		}
		fragment.holder.nameView.setText((CharSequence) playlists.get( position ) );
		fragment.holder.numberView.setTypeface( fragment.headingTypeface);
		// Numbering is one-based: position 0 shows "1".
		fragment.holder.numberView.setText((position+1) + "" );
		fragment.holder.nameView.setTypeface( fragment.headingTypeface );
		return row;
	}

}
