/*
 * Looks up the name and numbering TextViews of one single_row_pager row once, so PagerItemAdapter
 * can rebind a recycled row without searching it again.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class PagerItemHolder {
    TextView nameView, numberingView;
    final LibrarySongOptionsDialog dialog;

    PagerItemHolder(LibrarySongOptionsDialog dialog, View row) {
        this.dialog = dialog;
        numberingView = (TextView)row.findViewById(R.id.numbering);
        nameView = (TextView)row.findViewById(R.id.itemName);
        }
}
