/*
 * Shows the songs of one media-store playlist, chosen by the name in the Title extra, and starts
 * playback or a song options dialog from them. onCreate resolves the name to a playlist id, which
 * loadSongs and the long-press handler use to build the playlist members URI. A tap saves the
 * playlist, position and entry id to the State preferences, starts MusicService and opens the
 * MusicPlayback screen; a long press opens SongOptionsDialog. While the activity is in the
 * foreground a PlaylistRefreshReceiver listens for updateList.playlist.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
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

import java.util.ArrayList;
import java.util.List;

import drarizo.music.play.drarizo.free.R;

//playlist activity
public class PlayList extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    List<Song> songs;
    String playlistName, playlistIdText;
    ListView listView;
    Long playlistId;
    TextView titleView, removeButton;
    String[] selectedNames;
    int[] selectedPositions;
    PlaylistSongsAdapter adapter;
    RelativeLayout topLayout, multiSelectLayout;
    ImageView editButton;
    PlaylistSongViewHolder holder;
    boolean multiSelectMode = false;
    Typeface typeface;
    BroadcastReceiver receiver;
    AdapterView.OnItemClickListener itemClickListener;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so leaving plays the slide-out-right transition instead of
        // the default one.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playlist);

        receiver = new PlaylistRefreshReceiver(this);
        songs = new ArrayList<>();
        adapter = new PlaylistSongsAdapter(this);
        titleView = (TextView) findViewById(R.id.playlistTitle);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        multiSelectLayout = (RelativeLayout) findViewById(R.id.song_multi_select);
        editButton = (ImageView) findViewById(R.id.edit);
        itemClickListener = new PlaylistItemClickListener(this);
        editButton.setOnClickListener(new MultiSelectToggleListener(this));

        topLayout.setBackgroundColor(Color.WHITE);
        // Alpha 100 out of 255 leaves the white top bar translucent.
        topLayout.getBackground().setAlpha(100);
        typeface = Typeface.createFromAsset(getAssets(), "orkney.light.otf");
        removeButton = (TextView) findViewById(R.id.tvRemove);
        removeButton.setTypeface(typeface);
        removeButton.setBackgroundColor(Color.WHITE);
        // Alpha 80 out of 255, slightly fainter than the top bar.
        removeButton.getBackground().setAlpha(80);
        removeButton.setOnClickListener(new RemoveFromPlaylistListener(this));
        titleView.setTypeface(typeface);
        listView = (ListView) findViewById(R.id.playlistActivityListView);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setAdapter(adapter);
        playlistName = getIntent().getStringExtra("Title");
        // The id must be resolved before loadSongs, which builds its query URI from playlistId;
        // the string form is kept for the long-press query and the dialog arguments.
        playlistIdText = getPlaylistId(playlistName);
        playlistId = Long.parseLong(playlistIdText);
        titleView.setText(playlistName);
        loadSongs();

    }

    /**
     * Finds the playlist whose NAME equals name and returns its _ID as a string, taking the first
     * row if several share the name and returning "" when none match.
     */
    public String getPlaylistId(String name) {
        String id = "";
        String selection = MediaStore.Audio.Playlists.NAME + "=?";
        String[] selectionArgs = {name};
        String[] projection = {
                MediaStore.Audio.Playlists._ID,
                MediaStore.Audio.Playlists.NAME
        };
        Uri playlistsUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(
                playlistsUri,
                projection,
                selection,
                selectionArgs,
                null
        );
        int size = cursor.getCount();
        if (size > 0) {
            cursor.moveToFirst();
            id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists._ID));
            cursor.close();
        }
        return id;
    }


    public void loadSongs() {
        // A new list replaces the old one rather than clearing it, so anything still holding the
        // previous list keeps the old contents.
        songs = new ArrayList<>();
        String[] projection = {
                MediaStore.Audio.Playlists.Members.AUDIO_ID,
                MediaStore.Audio.Playlists.Members.ARTIST,
                MediaStore.Audio.Playlists.Members.TITLE,
                MediaStore.Audio.Playlists.Members._ID
        };
        // Each row of this URI is one member entry of the playlist stored on external storage.
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        Cursor cursor = getContentResolver().query(
                uri,
                projection,
                null,
                null,
                null
        );
        // An empty playlist leaves songs empty.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.Members.TITLE));
            // The member row's _ID, not the AUDIO_ID, becomes the SongItem id; onItemClick saves
            // it as id and onItemLongClick matches on it.
            Long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Playlists.Members._ID));
            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.Members.ARTIST));
            SongItem item = new SongItem(id, title, artist, "");
            songs.add(item);
        }
        cursor.close();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SharedPreferences.Editor editor;
        // Saves where playback should start: list type playlist, the tapped position, this
        // playlist's id and the tapped entry's member _ID.
        SharedPreferences preferences = getSharedPreferences("State", MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("list", "playlist");
        editor.putInt("position", position);
        editor.putLong("playlistId", playlistId);
        editor.putBoolean("playback", true);
        editor.putLong("id", songs.get(position).getId());
        Log.e("multi", "playlist " + position);
        // commit writes synchronously, so the values are stored before MusicService is started on
        // the next lines.
        editor.commit();
        Intent intent = new Intent(this, MusicService.class);
        startService(intent);
        Bundle options = ActivityOptions.makeCustomAnimation(this, R.anim.zoom_out, R.anim.fade_out).toBundle();
        Intent playerIntent = new Intent(this, MusicPlayback.class);
        startActivity(playerIntent, options);
    }

    /**
     * Looks up the member row by the member _ID the list holds to get both AUDIO_ID and member _ID
     * for the options dialog, so songs with the same title each get their own row.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String[] projection = {
                MediaStore.Audio.Playlists.Members.AUDIO_ID,
                MediaStore.Audio.Playlists.Members.ARTIST,
                MediaStore.Audio.Playlists.Members.TITLE,
                MediaStore.Audio.Playlists.Members._ID};
        String selection = MediaStore.Audio.Playlists.Members._ID + " =? ";
        String[] selectionArgs = {String.valueOf(songs.get(position).getId())};
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", Long.parseLong(playlistIdText));

        Cursor cursor = getContentResolver().query(
                uri,
                projection,
                selection,
                selectionArgs,
                null
        );
        cursor.moveToFirst();
        String audioId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.Members.AUDIO_ID));
        String memberId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.Members._ID));
        cursor.close();
        Log.e("rowan", audioId);
        SongOptionsDialog dialog = new SongOptionsDialog();
        Bundle bundle = new Bundle();
        // Bundle keys as written: audioId carries the member _ID, id carries the AUDIO_ID,
        // playlistId the playlist id string and name the tapped title.
        bundle.putString("audioId", memberId);
        bundle.putString("playlistId", playlistIdText);
        bundle.putString("id", audioId);
        bundle.putString("name", songs.get(position).getTitle());
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "playlistdialog");
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is only active while the
        // activity is in the foreground.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver instance built in onCreate is registered again on each resume.
        IntentFilter filter = new IntentFilter("updateList.playlist");
        registerReceiver(receiver, filter);
    }

}
