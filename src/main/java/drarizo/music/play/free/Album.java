/*
 * Shows the songs of one album. onCreate reads the album name from the launching intent's "Title"
 * extra. loadSongs then queries the device media store for tracks with that album name, sets the
 * cover from the first row's album art and fills the songs list. A tap stores the chosen position,
 * song id and album name in the "State" preferences, starts MusicService and opens MusicPlayback,
 * while a long press opens a song options dialog. The "albumBroadcast" receiver is registered only
 * while the screen is resumed.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import drarizo.music.play.drarizo.free.R;

public class Album extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	// Initialize activity specific objects
	AlbumSongsAdapter adapter;
	/**
	 * Holds the latest query result; loadSongs closes it before returning, so it cannot be read
	 * afterwards.
	 */
	Cursor cursor;
	TextView titleView;
	Typeface typeface;
	ImageView coverView;
	ListView listView;
	String albumName;
	String albumId;
	AlbumViewHolder holder;
	RelativeLayout titleLayout;
	BroadcastReceiver albumReceiver;
	/**
	 * Both click handlers look up songs by list position in this list.
	 */
	List<Song> songs = new ArrayList<Song>();
	String[] projection = new String[] { MediaStore.Audio.Media.DATA,
			MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
			MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ARTIST };

	// Query Config
	String selection = MediaStore.Audio.Media.ALBUM + "=?";
	/**
	 * Rebuilt on each loadSongs call from albumName to fill the single ? in selection.
	 */
	String[] selectionArgs;
	String sortOrder = MediaStore.Audio.Media.TITLE;
	/*
	 * Load the Artwork for the relevant album
	 */
	public Bitmap loadAlbumArt(String albumId) {
		Bitmap bitmap = null;
		try {
			// A null or non-numeric id makes Long.valueOf throw, which lands in the catch block
			// just as a missing art file does.
			long id = Long.valueOf(albumId);
			Uri selectedImage = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), id);
			InputStream inputStream = this.getContentResolver().openInputStream(selectedImage);
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();

		}
		catch(Exception e)
		{
			Log.e("Exception", e.toString());
			// No artwork available: pick one of the bundled fallback images
			Random rand = new Random();
			// nextInt(5) yields 0 to 4, one value per fallback drawable; for example, a draw of 3
			// shows R.drawable.and.
			int select = rand.nextInt(5);
			if(select == 0)
				bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.photo);
			else if(select == 1)
				bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.girl_tech);
			else if(select == 2)
				bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.guitar);
			else if(select == 3)
				bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.and);
			else if(select == 4)
				bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.model);
		}
		return bitmap;
	}
	public void loadSongs()
	{
		
		
		// Cleared first so that calling this again does not duplicate entries.
		songs.clear();
		// Application of the parameters defined above to a cursor
		Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		selectionArgs = new String[] { albumName };
		cursor = this.getContentResolver().query(contentUri, projection, selection, selectionArgs, sortOrder);

		// With no matching rows the loop is skipped, the list stays empty and the cover view keeps
		// whatever it showed before.
		if (cursor != null && cursor.moveToFirst()) {
			// Creating the cursor indexing parameters
			int titleCol = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
			int idCol = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
			int albumCol = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
			int artistCol = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
			// Retrieve the album ID for the current song
			albumId = cursor.getString(albumCol);
			// Load Album art for relevant album
			Bitmap bitmap = loadAlbumArt(albumId);
			// Put the Bitmap object in the ImageView
			coverView.setImageBitmap(bitmap);
			// The cover comes only from the first row's album id, and the song items below get an
			// empty album id.
			do {
				long id = cursor.getLong(idCol);
				String songTitle = cursor.getString(titleCol);
				String songArtist = cursor.getString(artistCol);
				// Adding the relevant data to a POJO
				songs.add(new SongItem(id, songTitle, songArtist, ""));

			}

			// Continue till you get the end of the cursor
			while (cursor.moveToNext()); // end of do-while loop
		}
		if (cursor != null) cursor.close();
		// The final order comes from AlbumNameComparator, which replaces the query's TITLE sort
		// order.
		Collections.sort(songs, new AlbumNameComparator(this));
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
		setContentView(R.layout.album);
		titleLayout = (RelativeLayout) findViewById(R.id.albTitle);
		titleLayout.setBackgroundColor(Color.WHITE);
		// An alpha of 80 out of 255 leaves the white title strip mostly transparent over the
		// cover.
		titleLayout.getBackground().setAlpha(80);
		adapter = new AlbumSongsAdapter(Album.this);
		//Cursor and background setup
		typeface = Typeface.createFromAsset(getAssets(), "orkney.regular.otf");
		titleView = (TextView) findViewById(R.id.albumTitle);
		titleView.setTypeface(typeface);
		titleView.setSelected(true);
		coverView = (ImageView) findViewById(R.id.albumCover);
		coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		listView = (ListView) findViewById(R.id.albumActivityListView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(Album.this);
		listView.setOnItemLongClickListener(this);
		Intent intent = getIntent();
		Log.e("adil", intent.getStringExtra("Title"));
		albumName = intent.getStringExtra("Title");
		titleView.setText(albumName);
		
		// loadSongs filters on albumName and draws into coverView, so it runs only after both are
		// assigned.
		loadSongs();
		// Created here so that onResume, which follows onCreate, has a receiver to register.
		albumReceiver = new AlbumUpdateReceiver(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The playback choice is passed through the "State" preferences, and commit writes
		// synchronously, so the values are stored before the service and playback screen start.
		SharedPreferences sp = getSharedPreferences("State", MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putInt("position", position);
		ed.putLong("id", songs.get(position).getId());
		ed.putString("list", "album");
		ed.putString("albumName", albumName);
		ed.putBoolean("playback", true);
		Log.e("multi", "songpager " + position);
		ed.commit();
		// Launch the Playback Screen
		Intent playBackIntent = new Intent(Album.this, MusicPlayback.class);
		Intent serviceIntent = new Intent(this, MusicService.class);
		startService(serviceIntent);
		// Set the zoom animation to launch the playback
		Bundle opts = ActivityOptions.makeCustomAnimation(this, R.anim.zoom_out, R.anim.fade_out).toBundle();
		startActivity(playBackIntent, opts);
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		// The dialog receives the song's id and title through its arguments bundle.
		LibrarySongOptionsDialog options = new LibrarySongOptionsDialog();
		Bundle bundle = new Bundle();
		bundle.putLong("id", songs.get(position).getId());
		bundle.putString("title", songs.get(position).getTitle());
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
		// Paired with the registration in onResume, so the receiver is active only while the
		// screen is in front and each unregister matches a register.
		unregisterReceiver(albumReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(albumReceiver, new IntentFilter("albumBroadcast"));
		
		
	}
}
