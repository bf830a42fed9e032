/*
 * Lists the equalizer's preset names, one single_row_equalizer row each, in the equalizer's
 * typeface.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class PresetAdapter extends BaseAdapter {
    final Equalizer equalizer;

    PresetAdapter(Equalizer equalizer) {
        this.equalizer = equalizer;
    }

    @Override
    public int getCount() {
        return equalizer.presetNames.size();
    }

    @Override
    public Object getItem(int position) {
        return equalizer.presetNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id; PresetClickListener likewise treats the position as the
        // preset index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated; a recycled row is reused as is, and its TextView is looked
        // up again on every bind since no holder is kept.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) equalizer.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_row_equalizer, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.textView2);
        textView.setTypeface(equalizer.typeface);
        textView.setText((CharSequence) equalizer.presetNames.get(position));
        return convertView;
    }
}
