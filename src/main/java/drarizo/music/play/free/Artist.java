/*
 * Shows the songs of one artist. onCreate reads the artist name from the "Artist" intent extra,
 * and loadSongs queries the media store for tracks whose ARTIST matches it to fill the songs list.
 * Tapping a song records its position and id, the list type "artist" and the artist name in the
 * "State" preferences, then starts MusicService and MusicPlayback. A long press opens the song
 * options dialog. The "artistBroadcast" receiver is registered in onResume and removed in onPause.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import drarizo.music.play.drarizo.free.R;

public class Artist extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	// Initialize activity specific objects
	ArtistSongsAdapter adapter;
	Cursor cursor;
	TextView titleView;
	Typeface typeface;
	ListView listView;
	String artistName;
	ArtistSongHolder holder;
	BroadcastReceiver artistReceiver;
	/**
	 * A raw list of SongItem objects; the click handlers index it by list position and cast each
	 * element back to SongItem.
	 */
	List songs = new ArrayList();
	String[] projection = new String[] { MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
			MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ARTIST };

	// Query Config
	String selection = MediaStore.Audio.Media.ARTIST + "=?";
	String[] selectionArgs;
	String sortOrder = MediaStore.Audio.Media.TITLE;

	public void loadSongs() {
		
		
		songs.clear();
		// Application of the parameters defined above to a cursor
		Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		// Rebuilt on each call from artistName to fill the single ? in selection.
		selectionArgs = new String[] { artistName };
		cursor = this.getContentResolver().query(contentUri, projection, selection, selectionArgs, sortOrder);

		// An empty result skips the loop and leaves songs empty.
		if (cursor != null && cursor.moveToFirst()) {
			// Creating the cursor indexing parameters
			int titleCol = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
			int idCol = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
			int albumCol = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
			int artistCol = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
			do {
				long id = cursor.getLong(idCol);

				String songTitle = cursor.getString(titleCol);
				String songArtist = cursor.getString(artistCol);
				// Unlike the album screen, each item keeps its own album id, since one artist's
				// songs can span several albums.
				String albumId = cursor.getString(albumCol);
				// Adding the relevant data to a POJO
				songs.add(new SongItem(id, songTitle, songArtist, albumId));

			}

			// Continue till you get the end of the cursor
			while (cursor.moveToNext()); // end of do-while loop
		}
		if (cursor != null) cursor.close();
		// ArtistTitleComparator sets the final order, replacing the query's TITLE sort.
		Collections.sort(songs, new ArtistTitleComparator(this));
	}
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Basic initialization setup
		super.onCreate(savedInstanceState);
		setContentView(R.layout.artist);

		adapter = new ArtistSongsAdapter(Artist.this);
		// Cursor and background setup
		titleView = (TextView) findViewById(R.id.artistTitle);
		typeface = Typeface.createFromAsset(getAssets(), "SofiaProLight.otf");
		listView = (ListView) findViewById(R.id.artistActivityListView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(Artist.this);
		listView.setOnItemLongClickListener(this);
		titleView.setTypeface(typeface);
		// An alpha of 90 out of 255 leaves the title background mostly transparent. The layout
		// must give artistTitle a background, because getBackground returns null when none is set.
		titleView.getBackground().setAlpha(90);
		Intent intent = getIntent();
		Log.e("adil", intent.getStringExtra("Artist"));
		artistName = intent.getStringExtra("Artist");
		listView.setOnItemClickListener(this);
		titleView.setText(artistName);
		titleView.setSelected(true);
		// Runs only after artistName is read, because the query filters on it.
		loadSongs();
		// Created before onResume runs so that it can be registered there.
		artistReceiver = new ArtistBroadcastReceiver(this);
		
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		SharedPreferences sp = getSharedPreferences("State", MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putInt("position", position);
		ed.putLong("id", ((SongItem) songs.get(position)).getId());
		ed.putString("list", "artist");
		ed.putString("artistName", artistName);
		ed.putBoolean("playback", true);
		// commit writes synchronously, so the values are stored before MusicService and
		// MusicPlayback are started.
		ed.commit();
		// Launch the Playback Screen
		Intent playBackIntent = new Intent(Artist.this, MusicPlayback.class);
		Intent serviceIntent = new Intent(this, MusicService.class);
		startService(serviceIntent);
		// Set the zoom animation to launch the playback
		Bundle opts = ActivityOptions.makeCustomAnimation(this, R.anim.zoom_out, R.anim.fade_out).toBundle();
		startActivity(playBackIntent, opts);

	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		LibrarySongOptionsDialog options = new LibrarySongOptionsDialog();
		Bundle bundle = new Bundle();
		// The dialog gets the song's id and title through its arguments bundle.
		bundle.putLong("id", ((SongItem) songs.get(position)).getId());
		bundle.putString("title", ((SongItem) songs.get(position)).getTitle());
		options.setArguments(bundle);
		options.show(getFragmentManager(), "dialog");
		return true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Balanced with registerReceiver in onResume, because unregistering a receiver that is not
		// registered throws.
		unregisterReceiver(artistReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(artistReceiver, new IntentFilter("artistBroadcast"));
		
	}
}
