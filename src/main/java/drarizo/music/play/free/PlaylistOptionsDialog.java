/*
 * Shows the long-press menu for one playlist, taking its name and id from the arguments bundle.
 * The rows come from PlaylistOptionsAdapter over options. onItemClick maps position 0 to a rename
 * dialog, 1 to deleting the playlist and broadcasting an update, and 2 to sharing every track
 * file. It extends the framework DialogFragment, not the support one, so callers show it through
 * the activity's plain fragment manager.
 */
package drarizo.music.play.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Playlists.Members;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import drarizo.music.play.drarizo.free.R;

public class PlaylistOptionsDialog extends DialogFragment implements AdapterView.OnItemClickListener {

	Dialog dialog;
	Typeface typeface;
	String playlistId;
	ListView listView;
	TextView titleView;
	/**
	 * Each index is the position onItemClick branches on, so reordering these entries changes what
	 * each row does.
	 */
	String [] options = {"Rename" , "Delete" , "Share"};
	String playlistName;
	List tracks;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments must be set before the dialog is shown, because onCreate reads them at
		// once; PlaylistsFragment supplies both keys.
		playlistName = getArguments ( ).getString ( "name" );
		playlistId = getArguments ( ).getString ( "playlistId" );
		typeface = Typeface.createFromAsset(getActivity().getAssets() , "orkney.light.otf");
	}

	

	/** Loads all the music files that are in the passed in playlist. */
	public void loadTracks() {
		tracks = new ArrayList();
		String[] projection = new String[] { MediaStore.Audio.Playlists.Members.DATA , MediaStore.Audio.Playlists.Members.AUDIO_ID, MediaStore.Audio.Playlists.Members.ARTIST, MediaStore.Audio.Playlists.Members.TITLE , MediaStore.Audio.Playlists.Members._ID  };

		// Long.parseLong needs a numeric playlistId. A non-numeric value throws
		// NumberFormatException, including the empty string that getPlaylistId returns for an
		// unknown name.
		Cursor cursor =getActivity().getContentResolver().query( Members.getContentUri("external", Long.parseLong(playlistId) ),projection, null, null, null);

		for(int i = 0 ; i < cursor.getCount() ; i++){
			cursor.moveToPosition(i);
			String name =	cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.Members.TITLE));
			// The member row's _ID is kept here, not AUDIO_ID, so each SongItem carries the id of
			// the playlist entry.
			Long id = cursor.getLong(cursor.getColumnIndex(Members._ID));
			String data = cursor.getString( cursor.getColumnIndex( Members.DATA ) );
			SongItem song = new SongItem(id, name , data , "");
			tracks.add(song);
		}
		cursor.close();
		


	}
	public void deletePlaylist( String playlist ) {
		ContentResolver resolver = getActivity().getContentResolver( );
		// The delete uses the playlistId field. The parameter only names the playlist in the
		// toast.
		resolver.delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, "_id=?", new String[] { this.playlistId });
		Toast.makeText(getActivity(), playlist + " Deleted" , Toast.LENGTH_SHORT ).show();

	}

	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity( ), R.style.MyCustomTheme);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View v = inflater.inflate(R.layout.playlist_options_dialog , null);
		
		listView = (ListView)v.findViewById(R.id.dialogList);
		listView.setAdapter(new PlaylistOptionsAdapter( this ));
		listView.setOnItemClickListener(this);
		
		titleView = (TextView)v.findViewById(R.id.dialogTitle);
		titleView.setTypeface( typeface );
		titleView.setText( playlistName ) ;
		
		builder.setView(v );
		dialog = builder.create();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.dimAmount=0.5f;
		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		return	dialog; 
	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		if(position == 0) {
			PlaylistRenameDialog dialog = new PlaylistRenameDialog();
		
			Bundle b = new Bundle();
			b.putString( "playlistId" , playlistId );
			dialog.setArguments( b );
			dialog.show( getFragmentManager() , "rename" );
			dismiss();
		}
		else if(position == 1){
			deletePlaylist( playlistName );
			Intent i = new Intent();
			i.setAction( "musicplayer.playlist.update" );
			// This intent has no "update" extra. PlaylistUpdateReceiver only logs that extra, so
			// the list reloads anyway.
			getActivity().sendBroadcast( i );
			Toast.makeText( getActivity() , "Playlist Deleted" ,Toast.LENGTH_SHORT ).show();
			dismiss();
		}
		else if(position == 2){

			loadTracks();
			ArrayList uris = new ArrayList();
			
			// loadTracks runs just before this loop, so tracks holds the playlist's members as
			// they are at the moment of sharing.
			for(int i = 0 ; i < tracks.size() ; i++){
				Uri uri = Uri.parse("file:///"+ ((SongItem) tracks.get(i)).getPath()); 
				uris.add(uri);
			}
			
			Intent shareIntent = new Intent(
					android.content.Intent.ACTION_SEND_MULTIPLE);
			shareIntent.setType("audio/*");
			// ACTION_SEND_MULTIPLE takes the file URIs as a parcelable list under EXTRA_STREAM. An
			// empty playlist sends an empty list.
			shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
			getActivity()
					.startActivity(
							Intent.createChooser(shareIntent, "Share Sound File"));
			dismiss();
		}

	}

}
