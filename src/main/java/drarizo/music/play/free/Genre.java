/*
 * Shows the songs of one genre, chosen by the "Genre" name and "GenreId" extras of the launching
 * intent. loadSongs queries that genre's members from the media store, turns each row into a
 * SongItem and sorts the list by title. A tap records the chosen song and genre in the "State"
 * preferences, then starts MusicService and the MusicPlayback screen. A long press opens an
 * options dialog for that song. A GenreUpdateReceiver listens for "genreBroadcast" only while the
 * screen is in the foreground.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import drarizo.music.play.drarizo.free.R;

public class Genre extends Activity implements AdapterView.OnItemClickListener,
                                           AdapterView.OnItemLongClickListener{
    Intent intent;
    BroadcastReceiver receiver;
    Typeface typeface;
    TextView titleView;
    ImageView albumCover;
    /**
     * Holds SongItem objects in sorted title order, and the click handlers index it directly by
     * list position, so the adapter's rows have to follow the same order.
     */
    List songs = new ArrayList();
    String genreName;
    Long genreId;
    ListView listView;
    Cursor cursor;
    String selection = MediaStore.Audio.Genres.NAME+"=?";
    String sortKey = MediaStore.Audio.Genres.NAME;
    GenreSongAdapter adapter;
    String[] selectionArgs;
    String[] projection = new String[]{
            MediaStore.Audio.Genres.NAME,
            MediaStore.Audio.Genres._ID};
    GenreSongHolder holder;
    public void loadSongs(){
        songs.clear();
        // The genre id comes straight from the intent, and a missing extra gives 0. With no
        // selection the query returns every member row of that genre's URI.
        Uri uri = MediaStore.Audio.Genres.Members.getContentUri("external",intent.getLongExtra("GenreId",0));
        selectionArgs = new String[]{genreName};
        cursor = getContentResolver().query(uri,
                 new String[]{
                         MediaStore.Audio.Media.DISPLAY_NAME,
                         MediaStore.Audio.Media.ARTIST,
                         MediaStore.Audio.Media.ALBUM_ID,
                         MediaStore.Audio.Media._ID},
                 null,
                 null,
                 null);
        // On an empty or failed query, moveToFirst is false or the cursor is null, so the loop is
        // skipped and songs stays empty.
        if(cursor != null && cursor.moveToFirst()){
            int titleIndex = cursor.getColumnIndex(
                    MediaStore.Audio.Media.DISPLAY_NAME);
            int idIndex = cursor.getColumnIndex(
                    MediaStore.Audio.Media._ID);
            int albumIndex = cursor.getColumnIndex(
                    MediaStore.Audio.Media.ALBUM_ID);
            int artistIndex = cursor.getColumnIndex(
                    MediaStore.Audio.Media.ARTIST);

            do{
                long songID = cursor.getLong(idIndex);
                String title = cursor.getString(titleIndex);
                String artist = cursor.getString(artistIndex);
                // The album column holds ALBUM_ID read as a string, and it is passed as the fourth
                // SongItem argument.
                String album = cursor.getString(albumIndex);
                songs.add(new SongItem(songID,
                        title,
                        artist,
                        album));
            }while(cursor.moveToNext());
        }
        if(cursor != null) cursor.close();
        // Sorting happens after the cursor is closed, because the list holds only values already
        // copied out of the rows.
        Collections.sort(songs,new SongTitleComparator(Genre.this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.genre);
        adapter = new GenreSongAdapter(Genre.this);
        typeface = Typeface.createFromAsset(getAssets(),"SofiaProLight.otf");
        titleView = (TextView)findViewById(R.id.artistTitle);
        titleView.setTypeface(typeface);
        titleView.getBackground().setAlpha(90);
        titleView.setSelected(true);
        albumCover = (ImageView)findViewById(R.id.albumCover);
        listView = (ListView)findViewById(R.id.artistActivityListView);
        listView.setAdapter(adapter);
        intent = getIntent();
        Log.e("trace",intent.getStringExtra("Genre"));
        genreName = intent.getStringExtra("Genre");
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        titleView.setText(genreName);
        // genreId is stored here because onItemClick writes it to preferences. It is read before
        // loadSongs, which reads the same extra again from the intent.
        genreId = intent.getLongExtra("GenreId",0);
        loadSongs();
        // The receiver is created here so that it exists by the time onResume registers it.
        receiver = new GenreUpdateReceiver(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SharedPreferences sharedPreferences = getSharedPreferences("State",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("position",position);
        editor.putLong("id",((SongItem)songs.get(position)).getId());
        editor.putLong("genreId",genreId);
        editor.putBoolean("playback",true);
        editor.putString("list","genre");
        Log.e("multi","genre "+position);
        // commit writes synchronously, so these keys are already stored when MusicService and
        // MusicPlayback are started on the next lines.
        editor.commit();
        startService(new Intent(this,MusicService.class));
        Bundle optionsBundle = ActivityOptions.makeCustomAnimation(this, R.anim.zoom_out, R.anim.fade_out).toBundle();
        Intent intent = new Intent(this,MusicPlayback.class);
        startActivity(intent, optionsBundle);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        LibrarySongOptionsDialog songOptionsDialog = new LibrarySongOptionsDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("id", ((SongItem)songs.get(position)).getId());
        bundle.putString("title", ((SongItem) songs.get(position)).getTitle());
        songOptionsDialog.setArguments(bundle);
        songOptionsDialog.show(getFragmentManager(), "dialog");
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with registration in onResume. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(receiver, new IntentFilter("genreBroadcast"));
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide-right animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
