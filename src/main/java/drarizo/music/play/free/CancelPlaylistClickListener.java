/*
 * Closes the add-playlist dialog without creating anything when its cancel button is tapped.
 */
package drarizo.music.play.free;

import android.view.View;

class CancelPlaylistClickListener implements View.OnClickListener {

	final AddPlaylistDialog dialog ;

	CancelPlaylistClickListener( AddPlaylistDialog dialog ) {
		super( );
		this.dialog = dialog ;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss( );
		
	}

}
