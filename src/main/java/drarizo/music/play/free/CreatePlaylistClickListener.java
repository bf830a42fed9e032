/*
 * Inserts a playlist with the typed name, closes the dialog and broadcasts an update so the
 * playlists list reloads.
 */
package drarizo.music.play.free;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

class CreatePlaylistClickListener implements View.OnClickListener {

	final AddPlaylistDialog dialog ;
	final EditText nameInput ;

	CreatePlaylistClickListener( AddPlaylistDialog dialog, EditText name ) {
		this.dialog = dialog ;
		this.nameInput = name ;
	}

	@Override
	public void onClick(View v) {
		// Any non-empty text passes, so a name of only spaces still creates a playlist, while
		// empty input leaves the dialog open.
		if( nameInput.getText( ).toString( ) != null && nameInput.getText( ).toString( ).length( ) > 0 ){
			PlaylistsFragment.createPlaylist( dialog.getActivity()
					.getContentResolver( ) , nameInput.getText( ).toString( ) );
			dialog.dismiss( );
			Intent i = new Intent( );
			i.setAction( "musicplayer.playlist.update" );
			i.putExtra( "update" , "true" );
			dialog.getActivity().sendBroadcast( i );

		}
	}

}
