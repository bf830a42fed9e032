/*
 * Binds each option string of a LibrarySongOptionsDialog to a single_row_pager row, in the
 * dialog's typeface and without a number.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import drarizo.music.play.drarizo.free.R;

/**
 * Lists the option strings of a LibrarySongOptionsDialog; getCount and getItem read dialog.options
 * directly, so that array must be set before the list is shown.
 */
class PagerItemAdapter extends BaseAdapter {
    final LibrarySongOptionsDialog dialog;
    PagerItemHolder holder;

    PagerItemAdapter(LibrarySongOptionsDialog dialog) {
        this.dialog = dialog;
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
        // Options have no id of their own, so the position serves as one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation goes through dialog.getActivity(), so rows can only be built while the
            // dialog is attached to an activity.
            LayoutInflater inflater = (LayoutInflater) dialog.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_row_pager, parent, false);
            holder = new PagerItemHolder(dialog, convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder from its tag; the holder field only points at the
            // row being bound.
            holder = (PagerItemHolder) convertView.getTag();
        }
        holder.nameView.setText(dialog.options[position]);
        holder.nameView.setTypeface(dialog.typeface);
        holder.numberingView.setTypeface(dialog.typeface);
        // Clearing the numbering view leaves option rows unnumbered, even when a recycled row held
        // text before.
        holder.numberingView.setText("");
        return convertView;
    }
}
