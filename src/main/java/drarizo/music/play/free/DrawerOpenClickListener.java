/*
 * Opens the host activity's navigation drawer from the left edge when the menu button is tapped,
 * using the activity reference the fragment stores on attach.
 */
package drarizo.music.play.free;

import android.view.Gravity;
import android.view.View;

class DrawerOpenClickListener implements View.OnClickListener {
	
	final PlaylistsFragment fragment; 

	DrawerOpenClickListener( PlaylistsFragment fragment ) {
		super( );
		this.fragment = fragment ;
	}

	@Override
	public void onClick(View v) {
		fragment.activity.drawerLayout.openDrawer( Gravity.LEFT );
		
	}

}
