/*
 * Runs the now-playing screen: it rebuilds a song list from the device media store according to
 * the saved "list" source, shows the current song's title, artist and album art, and turns taps
 * into broadcasts for the playback side. Most state is shared through the "State" shared
 * preferences: position, progress, playback, shuffle, repeatMode and the source keys (albumName,
 * artistName, playlistId, genreId, key) are read in onResume and the load methods and written by
 * the click handlers, onPause and finish. onResume picks one load method, restores the controls
 * and registers three receivers; onPause saves progress and unregisters them, so the two must stay
 * paired. Seeking, next, previous and play/pause all leave the screen as broadcasts rather than
 * direct calls.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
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
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import drarizo.music.play.drarizo.free.R;

/**
 * Acts as its own listener for the control buttons, the queue list and the seek bar; the
 * equalizer, option and tracks buttons use separate listener objects that are handed this
 * activity.
 */
public class MusicPlayback extends AppCompatActivity implements View.OnClickListener,AdapterView.OnItemClickListener,SeekBar.OnSeekBarChangeListener {
    RelativeLayout albumContainer,queueSongsLayout;
    ListView songList;
    /**
     * Current queue, filled in place by whichever load method onResume picks; currentPosition
     * indexes into it.
     */
    ArrayList<SongItem> songs;
    /**
     * progress is what onPause stores under "Progress"; duration scales the seek bar percentage
     * into a seek time in onStopTrackingTouch.
     */
    int progress,duration,currentTime;
    ImageView albumArt,shuffleButton,repeatButton;
    BroadcastReceiver updateReceiver,queueReceiver;
    DrawerLayout drawer;
    ImageView prevButton,playButton,nextButton;
    Typeface sofiaTypeface,titleTypeface;
    ImageView equalizerButton,optionButton,tracksButton;
    TextView songNameText,artistNameText,currentTimeText,totalTimeText,tracksText;
    LinearLayout controlsLayout;
    SeekBar progressBar;
    SongsAdapter songAdapter;
    /**
     * Value read back from "Progress" in onResume and pushed onto the seek bar.
     */
    int savedProgress;
    BroadcastReceiver playReceiver;
    /**
     * Mirrors the "playback" preference; onResume reloads it and the play button flips it before
     * broadcasting.
     */
    boolean isPlaying = false;
    /**
     * Index of the shown song in songs; each load method reads it from "position" and resets it to
     * 0 when it is past the end of the rebuilt list.
     */
    int currentPosition =0;
    int pendingIndex = 0;
    /**
     * Counter for the repeat button's three-step cycle, not the saved mode string itself; onClick
     * and onResume map between the two.
     */
    int repeatMode = 0;
    boolean stateFlag = false;
    boolean updateFlag = false;
    boolean shuffleOn = false;
    /**
     * Set as a pair by the next and previous buttons, so at most one of the two is true after
     * either tap.
     */
    boolean nextPressed = false;
    boolean prevPressed = false;
    TimeFormatter timeFormatter;
    /**
     * Rebuilds songs from every audio row in the external media store, sorts it with
     * PlaybackSongComparator, then clamps the saved position and shows that song. A null
     * projection returns all columns, so the four column indexes are looked up by name once the
     * first row is confirmed. Example: position 7 saved with 5 songs found resets to 0; with no
     * songs at all nothing on the screen changes.
     */
    public void loadAllSongs(){
        songs.clear();
        SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
        currentPosition = pref.getInt("position",0);
        ContentResolver musicResolver = getContentResolver();
        Cursor musicCursor = musicResolver.query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        if(musicCursor!=null && musicCursor.moveToFirst()){
            musicCursor.moveToFirst();
            int titleColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Media.TITLE);
            int idColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Media._ID);
            int artistColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Media.ARTIST);
            int albumColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Media.ALBUM_ID);
             //add songs to list
            do {
                long thisId = musicCursor.getLong(idColumn);
                String thisTitle = musicCursor.getString(titleColumn);
                String thisArtist = musicCursor.getString(artistColumn);
                String albumId = musicCursor.getString(albumColumn);
                songs.add(new SongItem(thisId, thisTitle, thisArtist,albumId));
            }
            while (musicCursor.moveToNext());
        }
        // A null cursor skips both the loop and the close, leaving songs empty.
        if(musicCursor!=null) musicCursor.close();
        // Sorting happens before the position is clamped and used, so the saved index refers to
        // the sorted order.
        Collections.sort(songs, new PlaybackSongComparator(MusicPlayback.this));

        if(currentPosition>=songs.size()){
            currentPosition = 0;
        }
        // Needed because index 0 does not exist in an empty list even after the clamp.
        if(songs.size()!=0){
            loadAlbumArt(songs.get(currentPosition).getId());
            songNameText.setText(songs.get(currentPosition).getTitle());
            artistNameText.setText(songs.get(currentPosition).getArtist());
        }




    }
    /**
     * Finds the album of one audio id and shows its cover, falling back to a bundled picture when
     * the cover cannot be read. An id of -1 skips the lookup entirely, and when the query finds no
     * row the image view keeps whatever it showed before.
     */
    public void loadAlbumArt(long id) {
        Bitmap bm = null;
        if(id!=-1) {
            String[] projection =
                    new String[]{
                            MediaStore.Audio.Media._ID,
                            MediaStore.Audio.AudioColumns.ALBUM_ID
                    };

            //Condition for the query
            String selection = MediaStore.Audio.Media._ID + " = " + id;

            //Perform the query
            Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
            if (cursor.moveToFirst()) {
                long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID));
                // Cover images are addressed by album id under this base; appending album id 42
                // gives a URI ending in /albumart/42.
                Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
                Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, albumId);
                try {
                    // Only an IOException reaches the fallback below; the finally block runs after
                    // either path, so whichever bitmap was picked is applied there.
                    bm = MediaStore.Images.Media.getBitmap(getContentResolver(), albumArtUri);

                } catch (IOException e) {
                    e.printStackTrace();
                    // No album art available: fall back to a random bundled picture
                    Random rand = new Random();
                    // nextInt(5) yields 0 through 4, and each value maps to exactly one of the
                    // five drawables, so every draw selects one of them.
                    int randomNumber = rand.nextInt(5);
                    if (randomNumber == 0) {
                        bm = BitmapFactory.decodeResource(this.getResources(), R.drawable.photo);
                    } else if (randomNumber == 1) {
                        bm = BitmapFactory.decodeResource(this.getResources(), R.drawable.girl_tech);
                    } else if (randomNumber == 2) {
                        bm = BitmapFactory.decodeResource(this.getResources(), R.drawable.guitar);
                    } else if (randomNumber == 3) {
                        bm = BitmapFactory.decodeResource(this.getResources(), R.drawable.and);
                    } else if (randomNumber == 4) {
                        bm = BitmapFactory.decodeResource(this.getResources(), R.drawable.model);
                    }
                } finally {
                    // Both the cover path and the fallback path end here; a null bitmap clears the
                    // view instead of leaving the previous song's picture.
                    if (null != bm) {
                        albumArt.setImageBitmap(bm);
                    } else albumArt.setImageBitmap(null);
                }
            }

            // Closed whether or not a row was found.
            cursor.close();
        }
    }
    /**
     * Loads every audio row, sorts it with QueueTitleComparator, then keeps only songs whose title
     * or artist contains the saved "key" text, ignoring case. Filtering after sorting keeps the
     * sorted order in the result. An empty key matches every song, since any string contains the
     * empty string.
     */
    public void loadSearchResults(){
        songs.clear();
        SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
        currentPosition = pref.getInt("position",0);
        ContentResolver musicResolver = getContentResolver();
        Cursor musicCursor = musicResolver.query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        if(musicCursor!=null && musicCursor.moveToFirst()){
            musicCursor.moveToFirst();
            int titleColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Media.TITLE);
            int idColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Media._ID);
            int artistColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Media.ARTIST);
            int albumColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Media.ALBUM_ID);
             //add songs to list
            do {
                long thisId = musicCursor.getLong(idColumn);
                String thisTitle = musicCursor.getString(titleColumn);
                String thisArtist = musicCursor.getString(artistColumn);
                String albumId = musicCursor.getString(albumColumn);
                songs.add(new SongItem(thisId, thisTitle, thisArtist,albumId));
            }
            while (musicCursor.moveToNext());
        }
        if(musicCursor!=null) musicCursor.close();
        Collections.sort(songs, new QueueTitleComparator(MusicPlayback.this));

        List<SongItem> temp = new ArrayList<>();
        String searchString = pref.getString("key","");
        Log.e("multi","mp "+searchString);
        for(SongItem song:songs){
            // Both sides are lower-cased, so key "LoVe" keeps a song titled "Lovely Day" and one
            // whose artist is "Glove", but drops a song that has the text in neither field.
            if(song.getTitle().toLowerCase().contains(searchString.toLowerCase())||song.getArtist().toLowerCase().contains(searchString.toLowerCase())){
                temp.add(song);
            }
        }
        // The matches are copied back into the same songs list rather than putting temp in its
        // place.
        songs.clear();
        for(SongItem s:temp){
            songs.add(s);
        }
        temp.clear();
        Log.e("multi",songs.size()+" ");
        // The saved position indexes the filtered list, so it is checked against its size.
        if(currentPosition>=songs.size()){
            currentPosition = 0;
        }
        if(songs.size()!=0){
            loadAlbumArt(songs.get(currentPosition).getId());
            songNameText.setText(songs.get(currentPosition).getTitle());
            artistNameText.setText(songs.get(currentPosition).getArtist());
        }

    }
    /**
     * Loads the songs whose album name exactly equals the saved "albumName", passing it as a bound
     * selection argument so quotes in the name need no escaping. The provider returns them ordered
     * by title, and PlaybackSortComparator then re-sorts them. With the default empty name, only
     * songs whose album field equals the empty string match.
     */
    public void loadAlbumSongs(){
        songs.clear();
        SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
        currentPosition = pref.getInt("position",0);
        String albumName = pref.getString("albumName","");
        String[] projection = {
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.MIME_TYPE,
                MediaStore.Audio.AudioColumns.ALBUM_ID,
                MediaStore.Audio.Media.ARTIST
        };
        final String[] albumNames = new String[]{albumName};
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor mCursor = getContentResolver().query(
                uri,
                projection,
                MediaStore.Audio.Media.ALBUM + "=?",
                albumNames,
                MediaStore.Audio.Media.TITLE);
        if(mCursor!=null) {
            if (mCursor.moveToFirst()) {
                int titleColumn = mCursor.getColumnIndex
                        (MediaStore.Audio.Media.TITLE);
                int idColumn = mCursor.getColumnIndex
                        (MediaStore.Audio.Media._ID);
                int albumIdColumn = mCursor.getColumnIndex
                        (MediaStore.Audio.Media.ALBUM_ID);
                int artistColumn = mCursor.getColumnIndex
                        (MediaStore.Audio.Media.ARTIST);
                do {
                    long thisId = mCursor.getLong(idColumn);
                    String thisTitle = mCursor.getString(titleColumn);
                    String thisArtist = mCursor.getString(artistColumn);
                    String albumId = mCursor.getString(albumIdColumn);
                    songs.add(new SongItem(thisId, thisTitle, thisArtist, albumId));

                }
                while (mCursor.moveToNext());
                // Sorting sits inside the row check, so it runs only when at least one song came
                // back.
                Collections.sort(songs, new PlaybackSortComparator(MusicPlayback.this));
            }
            mCursor.close();
        }
        // The clamp and header update follow the same rules as in loadAllSongs.
        if(currentPosition>=songs.size()){
            currentPosition = 0;
        }
        if(songs.size()!=0){
            loadAlbumArt(songs.get(currentPosition).getId());
            songNameText.setText(songs.get(currentPosition).getTitle());
            artistNameText.setText(songs.get(currentPosition).getArtist());
        }
    }
    /**
     * Same flow as loadAlbumSongs, but matches the ARTIST column against the saved "artistName"
     * and re-sorts with PlaybackTitleComparator.
     */
    public void loadArtistSongs(){
        songs.clear();
        SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
        currentPosition = pref.getInt("position",0);
        String artistName = pref.getString("artistName","");
        String[] projection = {
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.MIME_TYPE,
                MediaStore.Audio.AudioColumns.ALBUM_ID
        };
        final String[] artistNames = new String[]{artistName};
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor mCursor = getContentResolver().query(
                uri,
                projection,
                MediaStore.Audio.Media.ARTIST + "=?",
                artistNames,
                MediaStore.Audio.Media.TITLE);
        if(mCursor!=null) {
            if (mCursor.moveToFirst()) {
                int titleColumn = mCursor.getColumnIndex
                        (MediaStore.Audio.Media.TITLE);
                int idColumn = mCursor.getColumnIndex
                        (MediaStore.Audio.Media._ID);
                int albumIdColumn = mCursor.getColumnIndex
                        (MediaStore.Audio.Media.ALBUM_ID);
                int artistColumn = mCursor.getColumnIndex
                        (MediaStore.Audio.Media.ARTIST);
                do {
                    long thisId = mCursor.getLong(idColumn);
                    String thisTitle = mCursor.getString(titleColumn);
                    String thisArtist = mCursor.getString(artistColumn);
                    String albumId = mCursor.getString(albumIdColumn);
                    songs.add(new SongItem(thisId, thisTitle, thisArtist, albumId));
                }
                while (mCursor.moveToNext());
                Collections.sort(songs, new PlaybackTitleComparator(MusicPlayback.this));
            }
            mCursor.close();
        }
        if(currentPosition>=songs.size()){
            currentPosition = 0;
        }
        if(songs.size()!=0){
            loadAlbumArt(songs.get(currentPosition).getId());
            songNameText.setText(songs.get(currentPosition).getTitle());
            artistNameText.setText(songs.get(currentPosition).getArtist());
        }
    }

    /**
     * Reads the members of the playlist whose id is saved under "playlistId" (default 0) and keeps
     * them in the provider's order, with no comparator applied. Rows are visited by index, so an
     * empty or null cursor simply adds nothing. Album id is stored as an empty string for these
     * songs; album art is still found through the song id.
     */
    public void loadPlaylistSongs(){
        songs.clear();
        SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
        currentPosition = pref.getInt("position",0);
        long playlistId = pref.getLong("playlistId",0);
        String[] projection = {
                MediaStore.Audio.Playlists.Members.AUDIO_ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media._ID

        };
        // The members URI is scoped to this one playlist on the external volume.
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        Cursor mCursor = getContentResolver().query(uri, projection, null, null, null);


        for (int i = 0; mCursor != null && i < mCursor.getCount(); i++) {
            mCursor.moveToPosition(i);
            // The literal column names equal MediaStore's TITLE, AUDIO_ID and ARTIST constants.
            String name = mCursor.getString(mCursor.getColumnIndex("title"));
            // AUDIO_ID rather than the member row's _ID becomes the song id, because loadAlbumArt
            // looks songs up in the audio table by that id.
            Long id = mCursor.getLong(mCursor.getColumnIndex("audio_id"));
            String artist = mCursor.getString(mCursor.getColumnIndex("artist"));
            songs.add(new SongItem(id,name,artist,""));
        }
        if(mCursor!=null) mCursor.close();
        if(currentPosition>=songs.size()){
            currentPosition = 0;
        }
        // This loader tells the adapter that the list changed before updating the header.
        songAdapter.notifyDataSetChanged();
        if(songs.size()!=0){
            loadAlbumArt(songs.get(currentPosition).getId());
            songNameText.setText(songs.get(currentPosition).getTitle());
            artistNameText.setText(songs.get(currentPosition).getArtist());
        }
    }

    /**
     * Loads the members of the genre saved under "genreId" and sorts them with
     * PlaybackTitleSorter. The DISPLAY_NAME column fills the title, so songs from this source show
     * their display names in the header and the list rather than the TITLE field.
     */
    public void loadGenreSongs() {
        songs.clear();
        SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
        currentPosition = pref.getInt("position",0);
        long genreId = pref.getLong("genreId",0);
        Uri musicTableUri = MediaStore.Audio.Genres.Members.getContentUri("external", genreId);
        Cursor mCursor = getContentResolver().query(musicTableUri, new String[]{
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM_ID},
                null, null, null);
        if (mCursor != null && mCursor.moveToFirst()) {
            int titleColumn = mCursor.getColumnIndex
                    (MediaStore.Audio.Media.DISPLAY_NAME);
            int idColumn = mCursor.getColumnIndex
                    (MediaStore.Audio.Media._ID);
            int albumIdColumn = mCursor.getColumnIndex
                    (MediaStore.Audio.Media.ALBUM_ID);
            int artistColumn = mCursor.getColumnIndex
                    (MediaStore.Audio.Media.ARTIST);
            do {
                long thisId = mCursor.getLong(idColumn);
                String thisTitle = mCursor.getString(titleColumn);
                String thisArtist = mCursor.getString(artistColumn);
                String albumId = mCursor.getString(albumIdColumn);
                songs.add(new SongItem(thisId, thisTitle, thisArtist,albumId));
            }
            while (mCursor.moveToNext());
        }
        if(mCursor!=null) mCursor.close();
        // Unlike the album and artist loaders, this sort runs even when no rows came back.
        Collections.sort(songs, new PlaybackTitleSorter(MusicPlayback.this));
        if(currentPosition>=songs.size()){
            currentPosition = 0;
        }
        if(songs.size()!=0){
            loadAlbumArt(songs.get(currentPosition).getId());
            songNameText.setText(songs.get(currentPosition).getTitle());
            artistNameText.setText(songs.get(currentPosition).getArtist());
        }

    }
    @Override
    public void finish(){
        super.finish();
        // Setting the saved progress to 0 on finish means the next onResume starts the bar at
        // zero. onPause writes the live value only when the screen is not finishing.
        SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("Progress",0);
        editor.commit();
        // Called after super.finish() so the fade and zoom animations replace the default exit
        // animation.
        overridePendingTransition(R.anim.fade_in,R.anim.zoom_out_exit);
    }
    /**
     * When the saved "activity" value is 0, which is also the default when nothing was saved, back
     * closes this screen and opens MainActivity; any other value uses the normal back behavior.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
        int activity = pref.getInt("activity",0);
        if(activity==0){
            Intent i = new Intent(MusicPlayback.this,MainActivity.class);
            // finish() runs first, so the overridden finish also zeroes the saved progress before
            // MainActivity starts.
            finish();
            startActivity(i);
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Dispatches by view id. Next, previous and play/pause announce the request by broadcast and
     * update local flags and preferences; shuffle and repeat change only the icon and the saved
     * preference. An id not listed falls through the switch with no effect.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.next:
                Intent action = new Intent();
                // Next and previous share one action string and differ only in the "action" extra,
                // "next" or "prev".
                action.setAction("music.next_prev");
                action.putExtra("action","next");
                sendBroadcast(action);
                nextPressed = true;
                prevPressed = false;
                break;
            case R.id.shuffle:
                // Each tap flips shuffleOn, swaps the icon and commits the new value under
                // "shuffle" synchronously.
                if(!shuffleOn){
                    shuffleOn=true;
                    shuffleButton.setImageResource(R.drawable.shuffle_on);
                    SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("shuffle",shuffleOn);
                    editor.commit();
                }
                else {
                    shuffleOn=false;
                    shuffleButton.setImageResource(R.drawable.shuffle);
                    SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("shuffle",shuffleOn);
                    editor.commit();
                }
                break;
            case R.id.prev:
                Intent prevAction = new Intent();
                prevAction.setAction("music.next_prev");
                prevAction.putExtra("action","prev");
                sendBroadcast(prevAction);
                nextPressed = false;
                prevPressed = true;
                break;
            case R.id.play:
                // A 60 ms vibration confirms the tap before the toggle.
                Vibrator vibrator=(Vibrator)getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(60);
                // The same music.play_pause broadcast is sent whether pausing or playing, with no
                // extra; the new state travels only through the "playback" preference, which is
                // committed before the broadcast goes out.
                if(isPlaying){
                    isPlaying = false;
                    SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("playback",isPlaying);
                    editor.commit();
                    Intent pauseAction = new Intent();
                    pauseAction.setAction("music.play_pause");
                    sendBroadcast(pauseAction);
                }
                else {
                    Log.e("multi","play it");
                    isPlaying = true;
                    SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("playback",isPlaying);
                    editor.commit();
                    Intent playAction = new Intent();
                    playAction.setAction("music.play_pause");
                    sendBroadcast(playAction);
                }
                break;
            case R.id.repeat:
                // The cycle of the counter is 0, then 1, then 2, then back to 0. Each tap saves
                // the mode the button now shows: noRepeat, then repeatAll, then repeatOne. onResume
                // sets the counter to follow the saved mode.
                if(repeatMode==0) {

                    repeatButton.setImageResource(R.drawable.ic_trending_flat);
                    repeatMode++;
                    SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("repeatMode","noRepeat");
                    editor.commit();
                }
                else if(repeatMode==1) {

                    repeatButton.setImageResource(R.drawable.ic_repeat);
                    repeatMode++;
                    SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("repeatMode","repeatAll");
                    editor.commit();
                }
                else {
                    repeatButton.setImageResource(R.drawable.ic_repeat_one);
                    repeatMode = 0;
                    SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("repeatMode","repeatOne");
                    editor.commit();
                }
                break;

        }
    }


    /**
     * Binds views and listeners and builds the three receivers, but neither registers them nor
     * loads songs; both happen in onResume, which always follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_playback_screen);
        equalizerButton = (ImageView) findViewById(R.id.ivEqualizer);
        equalizerButton.setOnClickListener(new OpenEqualizerListener(MusicPlayback.this));

        optionButton = (ImageView) findViewById(R.id.ivOption);
        optionButton.setOnClickListener(new SongDialogListener(MusicPlayback.this));

        tracksButton = (ImageView) findViewById(R.id.ivTracks);
        tracksButton.setOnClickListener(new PlayerControlListener(MusicPlayback.this));


        albumContainer = (RelativeLayout) findViewById(R.id.albumContainer);
        // 220 out of 255 leaves the album container background slightly see-through.
        albumContainer.getBackground().setAlpha(220);

        queueSongsLayout = (RelativeLayout) findViewById(R.id.queueSongs);


        songList = (ListView) findViewById(R.id.songList);
        songs = new ArrayList<>();
        albumArt = (ImageView) findViewById(R.id.albumArt);

        sofiaTypeface = Typeface.createFromAsset(getAssets(), "SofiaProLight.otf");
        titleTypeface = Typeface.createFromAsset(getAssets(), "orkney.regular.otf");
        drawer = (DrawerLayout) findViewById(R.id.drawer);
        // An alpha of 00 makes the drawer's scrim fully transparent, so content behind an open
        // drawer is not dimmed.
        drawer.setScrimColor(Color.parseColor("#00FFFFFF"));

        songNameText = (TextView) findViewById(R.id.songName);
        songNameText.setSelected(true);
        artistNameText = (TextView) findViewById(R.id.artistName);
        songNameText.setTypeface(titleTypeface);
        artistNameText.setTypeface(sofiaTypeface);
        currentTimeText = (TextView) findViewById(R.id.currentTime);
        totalTimeText = (TextView) findViewById(R.id.totalTime);
        controlsLayout = (LinearLayout) findViewById(R.id.controls);
        tracksText = (TextView) findViewById(R.id.tracks);
        tracksText.setTypeface(titleTypeface);
        currentTimeText.setTypeface(sofiaTypeface);
        totalTimeText.setTypeface(sofiaTypeface);
        // The adapter is given songs here; the load methods later clear and refill this same list
        // object rather than assigning a new one.
        songAdapter = new SongsAdapter(MusicPlayback.this,songs);
        songList.setAdapter(songAdapter);
        songList.setFastScrollEnabled(true);
        songList.setOnItemClickListener(this);
        shuffleButton = (ImageView) findViewById(R.id.shuffle);
        playButton = (ImageView) findViewById(R.id.play);
        nextButton = (ImageView) findViewById(R.id.next);
        prevButton = (ImageView) findViewById(R.id.prev);
        repeatButton = (ImageView) findViewById(R.id.repeat);
        shuffleButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        progressBar = (SeekBar) findViewById(R.id.songProgressBar);
        // A maximum of 100 makes the bar a percentage scale, which onStopTrackingTouch relies on
        // when converting to a seek time.
        progressBar.setMax(100);
        progressBar.setOnSeekBarChangeListener(this);
        // Each receiver is handed this activity; registration waits for onResume.
        updateReceiver = new PlaybackStateReceiver(MusicPlayback.this);
        playReceiver = new PlayStateReceiver(MusicPlayback.this);
        queueReceiver = new TimeUpdateReceiver(MusicPlayback.this);
}

    /**
     * Handles a tap in the queue drawer: closes the drawer, saves the tapped index as "position",
     * starts MusicService and shows the tapped song straight away; tapping the third row stores 2.
     * apply updates the in-memory preferences at once and writes to disk later, so reads in this
     * process see the new position as soon as apply returns.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        drawer.closeDrawer(Gravity.RIGHT);
        SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("position",i);
        editor.apply();
        startService(new Intent(MusicPlayback.this,MusicService.class));
        currentPosition = i;
        loadAlbumArt(songs.get(i).getId());
        songNameText.setText(songs.get(i).getTitle());
        artistNameText.setText(songs.get(i).getArtist());
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("Progress",isFinishing() ? 0 : progress);
        editor.commit();
        // Each unregister matches a register in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException, so these calls depend on that pairing.
        unregisterReceiver(updateReceiver);
        unregisterReceiver(queueReceiver);
        unregisterReceiver(playReceiver);
    }

    /**
     * Intermediate drags are ignored; only the release in onStopTrackingTouch sends a seek.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Starts MusicService with extra "ma", reloads songs from the source named by "list", then
     * restores the play, repeat and shuffle icons and the seek bar from preferences before
     * registering receivers. The "list" match ignores case; when it names no known source, songs
     * is left as it was.
     */
    @Override
    protected void onResume() {
        Intent i = new Intent(this,MusicService.class);
        i.putExtra("ma","ma");
        startService(i);
        String list = getSharedPreferences("State",MODE_PRIVATE).getString("list","");
        if(list.equalsIgnoreCase("all")){
            loadAllSongs();
        }
        else if(list.equalsIgnoreCase("album")){
            loadAlbumSongs();
        }
        else if(list.equalsIgnoreCase("artist")){
            loadArtistSongs();
        }
        else if(list.equalsIgnoreCase("genre")){

            loadGenreSongs();
        }
        else if(list.equalsIgnoreCase("playlist")){
            loadPlaylistSongs();
        }
        else if(list.equalsIgnoreCase("search")){
            loadSearchResults();
        }
        // Reads the value onPause or finish last stored; after a finish it is 0.
        savedProgress = getSharedPreferences("State",MODE_PRIVATE).getInt("Progress",0);

        Log.e("adil",""+savedProgress);
        SharedPreferences pref = getSharedPreferences("State",MODE_PRIVATE);
        isPlaying = pref.getBoolean("playback",false);
        String repeatModePref = pref.getString("repeatMode","");
        shuffleOn = pref.getBoolean("shuffle",false);
        Log.e("multi",isPlaying+" resume()");
        if(isPlaying){
            playButton.setImageResource(R.drawable.pause);
        }
        else playButton.setImageResource(R.drawable.play_track);
        // The counter is set to the step after the saved mode, so the next tap moves to the
        // following mode: noRepeat gives 1 (next repeatAll), repeatAll gives 2 (next repeatOne),
        // repeatOne gives 0 (next noRepeat). With no saved mode none of these match, and the
        // counter and icon are left unchanged.
        if(repeatModePref.equalsIgnoreCase("noRepeat")){
            repeatButton.setImageResource(R.drawable.ic_trending_flat);
            repeatMode = 1;
        }
        if(repeatModePref.equalsIgnoreCase("repeatOne")){
            repeatButton.setImageResource(R.drawable.ic_repeat_one);
            repeatMode = 0;
        }
        if(repeatModePref.equalsIgnoreCase("repeatAll")){
            repeatButton.setImageResource(R.drawable.ic_repeat);
            repeatMode = 2;
        }
        if(shuffleOn){
            shuffleButton.setImageResource(R.drawable.shuffle_on);
        }
        else shuffleButton.setImageResource(R.drawable.shuffle);
        progressBar.setProgress(savedProgress);
        // Sent on every resume, with no extras.
        Intent action = new Intent();
        action.setAction("updateEqualizer");
        sendBroadcast(action);

        // Registration comes last, after the list and controls are restored.
        registerReceiver(updateReceiver,new IntentFilter("updateBroadcast"));
        registerReceiver(playReceiver,new IntentFilter("music.myplayer.play"));
        registerReceiver(queueReceiver,new IntentFilter("seekbarBroadcast"));
        super.onResume();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * On release, sends seekbarTrackBroadcast carrying a Bundle under "seekB" whose "time" entry
     * is the chosen percentage of duration.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intent action = new Intent();
        action.setAction("seekbarTrackBroadcast");
        Bundle b = new Bundle();
        double a = seekBar.getProgress();
        Log.e("multi","triggered"+a);
        // Progress is a percentage; convert it to a position within the track
        b.putInt("time",((int) ((a) * duration) / 100));
        action.putExtra("seekB",b);
        sendBroadcast(action);
    }
}
