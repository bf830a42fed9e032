/*
 * Caches the name and number text views of one options row, found once when the row is inflated,
 * and keeps a link to the owning dialog.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class OptionsViewHolder {

	final OptionsDialogFragment dialog;
	 TextView itemNameView, numberView;
	
	OptionsViewHolder(OptionsDialogFragment dialog, View convertView) {
		
		this.dialog = dialog;
		numberView = (TextView) convertView.findViewById(R.id.numbering);
		itemNameView = (TextView) convertView.findViewById(R.id.itemName);
	}
	
	
	
}
