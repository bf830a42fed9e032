/*
 * Supplies the options dialog's list with one row per entry of the dialog's options array. Each
 * row's name gets the option text and its number field is blanked, both in the dialog's typeface.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import drarizo.music.play.drarizo.free.R;

class OptionsAdapter extends BaseAdapter{

	final OptionsDialogFragment dialog;
	/**
	 * Points to the holder of the row bound last, because getView reassigns it on every call.
	 */
	OptionsViewHolder holder;
	
	OptionsAdapter(OptionsDialogFragment diFragment) {
		
		dialog = diFragment;
	}
	
	@Override
	public int getCount() {
		
		return dialog.options.length;
	}

	@Override
	public Object getItem(int position) {
		
		return dialog.options[position];
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new row is inflated only when no recycled view is offered; otherwise the holder stored
		// in the recycled view's tag is reused.
		if (convertView == null) {
			
			LayoutInflater menuInflater = (LayoutInflater) dialog
					.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = menuInflater.inflate(R.layout.single_row_pager,
					parent, false);
			holder = new OptionsViewHolder(dialog, view);
			view.setTag(holder);
			convertView = view;
		} else {

			holder = (OptionsViewHolder) convertView.getTag();
		}

		holder.itemNameView.setText(dialog.options[position]);
		holder.itemNameView.setTypeface(dialog.typeface);
		holder.numberView.setTypeface(dialog.typeface);
		holder.numberView.setText("");
		
		return convertView;
	}

}
