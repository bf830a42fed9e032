/*
 * Rebuilds the fragment's adapter from fresh MediaStore data and installs it in the list when the
 * update broadcast arrives. If the "addPlaylist" extra equals "add", ignoring case, it also opens
 * AddPlaylistDialog.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

class PlaylistUpdateReceiver extends BroadcastReceiver {
	
	final PlaylistsFragment fragment;
	

	PlaylistUpdateReceiver( PlaylistsFragment fragment ) {
		super( );
		this.fragment = fragment ;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String updateList = intent.getStringExtra( "update" );
		String playlistDialog = intent.getStringExtra( "addPlaylist");
		Log.e("PlaylistLog", " broadcast received "+updateList);
		fragment.playlistNames = new ArrayList();
		fragment.adapter = new PlaylistPagerAdapter( fragment );
		// The adapter constructor already ran loadPlaylists. This call fills playlistNames again
		// from the same query, so click positions index the names the adapter shows unless the
		// store changes in between.
		fragment.loadPlaylists( );
		fragment.listView.setAdapter( fragment.adapter );

		if(playlistDialog != null){
			if(playlistDialog.equalsIgnoreCase( "add" ))
			{
				AddPlaylistDialog dialog = new AddPlaylistDialog();
				dialog.show(fragment.getActivity().getSupportFragmentManager() , "playlistDialog");
			}
		}

	}

}
