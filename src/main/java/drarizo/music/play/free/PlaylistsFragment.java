/*
 * Lists the device's MediaStore playlists and holds the playlist helpers the dialogs call. On
 * attach it loads typefaces and builds the adapter, which runs loadPlaylists. onCreateView wires
 * the menu button, the add button and the list. A tap opens the PlayList activity for that name,
 * and a long press opens PlaylistOptionsDialog with the name and its looked-up id. While the
 * fragment is resumed, a PlaylistUpdateReceiver rebuilds the list on
 * "musicplayer.playlist.update".
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import drarizo.music.play.drarizo.free.R;

public class PlaylistsFragment extends Fragment implements AdapterView.OnItemClickListener , AdapterView.OnItemLongClickListener {

	PlaylistPagerAdapter adapter;
	ArrayList playlistNames;
	ListView listView;
	MainActivity activity;
	TextView heading ;
	Typeface headingTypeface , regularTypeface;
	PlaylistPagerViewHolder holder;
	ImageView addButton , menuButton;
	BroadcastReceiver updateReceiver;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach( activity);
		// The cast requires the host to be MainActivity, and any other host throws
		// ClassCastException. DrawerOpenClickListener reads this field.
		this.activity = (MainActivity) activity;
	}



	/**
	 * Inserts a playlist row named playlistName and returns its new id, parsed from the last path
	 * segment of the returned URI. playlistId starts at -1, so the insert runs on every call.
	 */
	public static long createPlaylist(ContentResolver resolver , String playlistName ){
		long playlistId = -1L;
		if( playlistId == -1L ){
			ContentValues values = new ContentValues( 1 );
			values.put( MediaStore.Audio.PlaylistsColumns.NAME , playlistName );
			Uri newPlaylistUri = resolver.insert( MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI , values );
			playlistId = Long.parseLong( newPlaylistUri.getLastPathSegment() );
		}
		Log.e( "ad" , playlistId+"" );
		return playlistId;

	}
	/**
	 * Looks up a playlist id by exact name. It returns the first matching row's _ID as a string,
	 * or an empty string when no row matches.
	 */
	public String getPlaylistId(String playListName) {
		String id = "";
		String[] projection = { MediaStore.Audio.Playlists._ID,
				MediaStore.Audio.Playlists.NAME };
		String selection = MediaStore.Audio.Playlists.NAME + "=?";
		String[] selectionArgs = new String[] { playListName };
		String sortOrder = null;
		Uri uri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;

		// And finally, make the query
		Cursor cur = getActivity().getContentResolver().query(uri, projection, selection,
				selectionArgs, sortOrder);
		if (cur.getCount() != 0) {
			cur.moveToFirst();
			id = cur.getString(cur.
					getColumnIndex(MediaStore.Audio.Playlists._ID));
		}
		cur.close();

		return id;

	}
	public ArrayList loadPlaylists(){
		playlistNames = new ArrayList();

		String[] projection={"*"};
		Uri uri=android.provider.MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;

		// managedQuery hands the cursor's lifecycle to the activity, so the cursor is not closed
		// here.
		Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null); 

		if (cursor == null) { 
			// query failed
			System.out.println("Not having any Playlist on phone --------------");

		} else { 
			System.gc();
			System.out.println(">>>>>>>  CREATING AND DISPLAYING LIST OF ALL CREATED PLAYLIST  <<<<<<");

			// Names are added in cursor order, and the adapter rows and onItemClick both index
			// them by that position.
			for(int i = 0 ; i < cursor.getCount();i++){
				cursor.moveToPosition(i);


				String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.NAME));
				playlistNames.add(name);
			}


		}
		return playlistNames;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		getActivity().sendBroadcast( new Intent( "updateEqualizer" ) );
		// Built here because the adapter's constructor queries through getActivity(), which needs
		// the host and is available once the fragment is attached.
		adapter = new PlaylistPagerAdapter( this );
		regularTypeface = Typeface.createFromAsset(getActivity().getAssets() , "orkney.regular.otf");
		headingTypeface = Typeface.createFromAsset(getActivity().getAssets() , "SofiaProLight.otf");

		// Created once per attach. onResume registers it and onPause unregisters it.
		updateReceiver = new PlaylistUpdateReceiver( this );

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.playlist_pager, container, false);
		menuButton = (ImageView) view.findViewById(R.id.menu);
		menuButton.setOnClickListener(new DrawerOpenClickListener( this ));
		addButton = (ImageView) view.findViewById( R.id.bAddPlaylist );
		addButton.setOnClickListener(new AddPlaylistClickListener(this));
		getPlaylistId( "My Playlist" );
		Log.e("PlaylistLog", getPlaylistId( "My Playlist" ) );
	
		heading = (TextView) view.findViewById( R.id.heading );
		heading.setText( "PLAYLISTS" );
		heading.setTypeface( headingTypeface );

		listView = (ListView) view.findViewById(R.id.albumListView);
		listView.setAdapter( adapter );
		listView.setOnItemClickListener( this );
		listView.setOnItemLongClickListener( this );
		return view;
	}





	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {

		Intent i = new Intent( getActivity() , PlayList.class );
		// playlistNames positions match the list rows because both are filled by loadPlaylists in
		// cursor order.
		i.putExtra( "Title" , (String) playlistNames.get( position ) );
		ActivityOptions op =
				ActivityOptions.makeCustomAnimation(getActivity(), R.anim.slide_in_left, R.anim.slide_out_left);
		getActivity().startActivity( i , op.toBundle()  );

	}





	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		PlaylistOptionsDialog dialog = new PlaylistOptionsDialog();
		Bundle b = new Bundle();
		// The id is resolved by name, so if two playlists share a name, the first matching row's
		// id is used.
		String id = getPlaylistId( ( (String) playlistNames.get( position ) ) );
		b.putString( "playlistId" , id);
		b.putString( "name" , (String) playlistNames.get( position ) );
		dialog.setArguments( b );
		// The framework fragment manager is used because PlaylistOptionsDialog extends
		// android.app.DialogFragment.
		dialog.show(getActivity().getFragmentManager() , "playlistOptionsDialog" );
		return true; 

	}





	@Override
	public void onPause() {
		super.onPause();
		// This must pair with the registration in onResume, because unregistering a receiver that
		// isn't registered throws IllegalArgumentException.
		getActivity().unregisterReceiver( updateReceiver );
	}



	@Override
	public void onResume() {
		super.onResume();
		getActivity().sendBroadcast( new Intent( "updateEqualizer" ));
		// Only this action reaches the receiver; CreatePlaylistClickListener and
		// PlaylistOptionsDialog send it.
		getActivity().registerReceiver( updateReceiver , new IntentFilter( "musicplayer.playlist.update" ) );
	}


}
