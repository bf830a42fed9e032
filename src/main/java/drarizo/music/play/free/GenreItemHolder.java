/*
 * Caches the numbering and name TextViews of one genre list row, so the row is searched only once,
 * when it is created.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class GenreItemHolder {
    final GenreListFragment fragment;
    TextView numberingView;
    TextView nameView;
    GenreItemHolder(GenreListFragment fragment, View row) {
        this.fragment = fragment;
        numberingView = (TextView)row.findViewById(R.id.numbering);
        nameView = (TextView)row.findViewById(R.id.itemName);
    }
}
