/*
 * Opens the add-playlist dialog when the fragment's add button is tapped, showing it through the
 * host activity's support fragment manager under the tag "playlistDialog".
 */
package drarizo.music.play.free;

import android.view.View;

class AddPlaylistClickListener implements View.OnClickListener {

	final PlaylistsFragment fragment ;

	AddPlaylistClickListener( PlaylistsFragment fragment ) {
		super( );
		this.fragment = fragment ;
	}

	@Override
	public void onClick(View v) {
		AddPlaylistDialog dialog = new AddPlaylistDialog();
		dialog.show(fragment.getActivity().getSupportFragmentManager(), "playlistDialog");

	}

}
