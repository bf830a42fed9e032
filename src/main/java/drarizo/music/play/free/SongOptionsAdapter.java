/*
 * Lists SongOptionsDialog's options one row per entry in the dialog's typeface. Row position
 * equals array index, and the dialog's onItemClick uses it to choose delete from playlist, delete
 * permanently, share or set as ringtone.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class SongOptionsAdapter extends BaseAdapter {

	final SongOptionsDialog dialog;

	SongOptionsAdapter( SongOptionsDialog dialog ) {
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
		// A recycled row keeps its views, and the text and typeface are reset below on every call.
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
