/*
 * Caches the name and number TextViews of one playlist row, so PlaylistPagerAdapter can rebind a
 * recycled row without looking them up again.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class PlaylistPagerViewHolder {

	final PlaylistsFragment fragment ;
	TextView nameView , numberView;

	PlaylistPagerViewHolder( PlaylistsFragment fragment, View row ) {
		super( );
		this.fragment = fragment ;
		nameView = (TextView) row.findViewById( R.id.itemName);
		numberView = (TextView) row.findViewById( R.id.numbering );
	}

}
