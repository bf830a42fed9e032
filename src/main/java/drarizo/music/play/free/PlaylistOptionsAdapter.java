/*
 * Feeds PlaylistOptionsDialog's options array to its list, one row per entry, each row in the
 * dialog's typeface. Row positions equal array indexes, and the dialog's onItemClick relies on
 * this to choose rename, delete or share.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class PlaylistOptionsAdapter extends BaseAdapter {
	
	final PlaylistOptionsDialog dialog;

	PlaylistOptionsAdapter( PlaylistOptionsDialog dialog ) {
		super( );
		this.dialog =dialog;
	}
	
	@Override
	public int getCount() {
		return dialog.options.length;

	}

	@Override
	public Object getItem(int position) {
		return  dialog.options[position] ;

	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row is reused as it is, and its text and typeface are reset below on every
		// call, so it never shows stale text.
		if(convertView == null){
			LayoutInflater inflater = (LayoutInflater) dialog.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.single_row_dialog, parent, false);


		}
		TextView text = (TextView) row.findViewById(R.id.itemName);
		text.setText( dialog.options[position]);
		text.setTypeface( dialog.typeface);
		return row;
	}

}
