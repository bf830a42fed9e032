/*
 * Holds the number and name TextViews of one artist row, so a recycled row does not need another
 * findViewById lookup.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class ArtistRowHolder {

    final ArtistsFragment fragment;
    TextView numberView, nameView;

    ArtistRowHolder(ArtistsFragment fragment, View view) {
        this.fragment = fragment;
        numberView = (TextView) view.findViewById(R.id.numbering);
        nameView = (TextView) view.findViewById(R.id.itemName);
    }
}
