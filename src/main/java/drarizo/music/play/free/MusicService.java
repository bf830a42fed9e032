package drarizo.music.play.free;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.RemoteViews;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import drarizo.music.play.drarizo.free.R;

// implements AudioManager.OnAudioFocusChangeListener is used to implement Audio Focus and onCompletion, onError and onPrepared listeners are implemented at the same time
public class MusicService extends Service implements AudioManager.OnAudioFocusChangeListener, 
MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener {
	
	// all the broadcasts used throughout the application are declared here
	  BroadcastReceiver deleteReceiver, equalizerReceiver, albumArtReceiver, callReceiver, mediaButtonReceiver, headsetReceiver, notificationReceiver, nextPrevReceiver, playPauseReceiver, seekbarReceiver;  
	// album art bitmaps of the songs in the list
	ArrayList albumArts = new ArrayList();
	// Audio_Manager object is used to manage the audio in the application 
	AudioManager audioManager;  int bassStrength = 70;
	// the receivers registered for the application's own broadcasts, unregistered on destroy
	List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
	Handler progressHandler;
		// song list which holds the Song objects of the current list
		List<Song> songList = new ArrayList<Song>();
		MediaPlayer player;
		boolean prepared=false;
		// boolean variable to store whether the player is playing
		boolean isPlaying = false;
		// boolean to store the state of album art
		boolean albumArtReady=false;
		int savedPosition = 0;
		int nextPosition = 0;
		long currentId;
		int position;
		int pausedPosition = 0;
		int previousPosition = 0;
		// the component name is the name where the Remote Control Receiver is and RemoteControl Receiver is used for listening to controls
		ComponentName remoteControl;
		BassBoost bassBoost;
		boolean pauseBroadcast;
		// pending intent used to close the application from the notification
		PendingIntent closeIntent=null;
		Intent notificationIntent=null;	
		// the remote view object is used to clone the application layout to other views like widget and notifications 
		RemoteViews notificationView;
		// the shared preferences object is used to store and retrieve data throughout the application
		SharedPreferences preferences;
	  
		// the below method is used to set the audio stream type , WakeLocs and add the event listeners to mediaplayer object
    public void initMusicPlayer() {
		player.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnPreparedListener(this);
    	player.setOnCompletionListener(this);
    	player.setOnErrorListener(this);
	}
    // this method is used to play the music
    public void playSong(long id) {
    	//while starting the music again the pause broadcast shall not be sent 
    	pauseBroadcast=false;
    	// state where the player is paused and play button is pressed the song that is paused must be played 
    	SharedPreferences pref = getSharedPreferences("State", MODE_PRIVATE);
    	SharedPreferences.Editor edit1=pref.edit();
    	edit1.putLong("songId",id);
    	// Uses the list entry at the current position, not the given id, so position must be a
    	// valid index into songList.
    	edit1.putString("songName",songList.get(position).getTitle());
    	edit1.commit();
    	// bass reference
    	bassStrength=pref.getInt("bass", 75);
    	// set the audiostream type, allow the player to make a partial wake locs(keeps device awake) add eventlistenres
    	initMusicPlayer();
    	// initialize the bass
    	initBass();
    	// reset the media player when its needed; no progress is read until it is prepared again
		prepared=false;
		player.reset();
		
		// Builds the MediaStore content URI for this song id; the id must come from the external
		// audio table or the data source fails.
		Uri songUri=ContentUris.withAppendedId(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                id);
		try {
			// set the data source 
			player.setDataSource(getApplicationContext(), songUri);
		} catch (IOException e) {
			// The song can't be read: nothing is prepared and the state is stored as stopped.
			e.printStackTrace();
			isPlaying=false;
			getSharedPreferences("State", MODE_PRIVATE).edit().putBoolean("playback",false).commit();
			return;
		}
		// Replaces the listener set in initMusicPlayer: PlaybackPreparedListener starts the
		// prepared player at the paused position.
		player.setOnPreparedListener(new PlaybackPreparedListener(this));
		// prepare the player asynchronously
		player.prepareAsync();
		// play the player internally 
		Intent playIntent=new Intent();
		// Tells the screens that playback started so they show the pause button; the same action
		// with false means paused.
		playIntent.setAction("music.myplayer.play");
		playIntent.putExtra("play",true);
		sendBroadcast(playIntent);
		// store the audiosession id
		SharedPreferences.Editor prefs=getSharedPreferences("State",MODE_PRIVATE).edit();
		// The session id is stored after initBass has already run above, so initBass reads the id
		// saved by the previous call.
		prefs.putInt("audioId",player.getAudioSessionId());
		prefs.commit();
		// The "playback" flag is what playNext, playPrevious and onStartCommand read to decide
		// whether to start a track.
		isPlaying=true;
		SharedPreferences.Editor edit=getSharedPreferences("State", MODE_PRIVATE).edit();
        edit.putBoolean("playback",isPlaying);
        edit.commit();
    	// show the notification in the notification panel
    	showNotification();
    }
    // this is used to initiate a broadcast call to the playback screen to update the seekbar
public void updateSeekbar(Context context, int percentage, int totalTime,int currentTime) {
	// The screens read this Bundle under "Bundle" with the keys PERCENTAGE, TOTAL_TIME and
	// CURRENT_TIME; the times are in milliseconds.
	Intent intent=new Intent();
	intent.setAction("seekbarBroadcast");
	Bundle bundle=new Bundle();
	bundle.putInt("PERCENTAGE",percentage);
	bundle.putInt("TOTAL_TIME",totalTime);
	bundle.putInt("CURRENT_TIME",currentTime);
	intent.putExtra("Bundle",bundle);
	sendBroadcast(intent);		
	}
/* the below method is to pause the player and store the position where it was paused */
public void pauseSong() {
			// Does nothing unless the player is actually playing, so a second pause or a pause
			// after completion leaves the state untouched.
			if(player.isPlaying()){
			// pause the player immediately
			player.pause();
			// set the play flag
			isPlaying=false;
			// save the state of the player that whether its playing or paused
			SharedPreferences.Editor prefs=getSharedPreferences("State",MODE_PRIVATE).edit();
			prefs.putBoolean("playback",false);
			prefs.commit();
			// send the broadcast to indicate the play_pause to change the play_pause button
			Intent pauseIntent=new Intent();
			pauseIntent.setAction("music.myplayer.play");
			pauseIntent.putExtra("play",false);
			sendBroadcast(pauseIntent);
			// store the position when paused
			pausedPosition=player.getCurrentPosition();
			// update the notification for the paused
			showNotification();
			}
}
/**
 * Moves position to the next track (random when shuffle is on, wrapping to 0 after the last) and
 * only starts it if playback was on.
 */
public void playNext() {
    // when the player is moved to the next track or previous track make the position to zero 
	// so that the new track starts from the beginning
    pausedPosition=0;
    SharedPreferences pref=getSharedPreferences("State", MODE_PRIVATE);
	// If position is out of range, both indexes go back to 0 instead of advancing.
	if((position<songList.size()))
    {
		// if shuffle is "on" 
    if(pref.getBoolean("shuffle",false)){
    	    // generate a random number 
				Random rand = new Random();
				// assign the random generated id to next position
				nextPosition = rand.nextInt(songList.size());
				 Log.e("multi",nextPosition+" shuffle");
				position=nextPosition;
				// update the class shared preferences variable with the current state
				SharedPreferences.Editor edit=getSharedPreferences("State", MODE_PRIVATE).edit();
				edit.putInt("position",position);
				edit.putLong("id",Long.valueOf(currentId));
				edit.commit();
    }
    else
    {
    	// if it reaches the last track wrap around to the first track
    	if(position==songList.size()-1){nextPosition=0;
		position=0;
		SharedPreferences.Editor edit=getSharedPreferences("State", MODE_PRIVATE).edit();
		edit.putInt("position",position);
		edit.putLong("id",currentId);
		edit.commit();}
	else 
    { 	// store next position 
		nextPosition=position+1;
	   // advance the current position by 1 
		position++;	
		// store the current position
		SharedPreferences.Editor edit=getSharedPreferences("State", MODE_PRIVATE).edit();
		edit.putInt("position",position);
		edit.putLong("id",currentId);
		edit.commit();
		Log.e("multi",nextPosition+" The next pos");
		Log.e("multi",position+" The current pos");
	}
    }	
}else{position=0;nextPosition=0;}
	// check for the playback status is currently playing or paused
    boolean playing=getSharedPreferences("State", MODE_PRIVATE).getBoolean("playback",false);
    // move the main player progress to position zero
    player.seekTo(0);
    if(playing==true)
    // if the player was playing and pressed next or previous the next/previous track will be played
    playSong(songList.get(nextPosition).getId());
    Log.e("multi",nextPosition+"  "+position+"  "+songList.get(nextPosition).getTitle());
    // broadcast the update display that is the song name's and song art's according to the preceding and succeeding component in the song list
    Intent updateIntent=new Intent();
    updateIntent.setAction("updateBroadcast");
    sendBroadcast(updateIntent);
   // class shared preferences to update the current position and song id
   SharedPreferences.Editor edit=getSharedPreferences("State",MODE_PRIVATE).edit();
   // Stored from position, which always matches nextPosition in every branch above.
   edit.putLong("songId",songList.get(position).getId());
   edit.putString("songName",songList.get(position).getTitle());
   edit.commit();
   // broadcast to update the notification view
   Intent controlsUpdate=new Intent();
   controlsUpdate.setAction("controls.update");
   sendBroadcast(controlsUpdate);
   // update notification manager with the new song details
   showNotification();
}
/** plays the preceding track, wrapping around to the last track of the song list
 */
public void playPrevious(){
	pausedPosition=0;
	SharedPreferences pref=getSharedPreferences("State", MODE_PRIVATE);
	if(position>0){
			// reduce by 1
				previousPosition=position-1;
		    // reduce the current position by 1 
                position--;
                // store the state of visible positions 
                SharedPreferences.Editor edit=getSharedPreferences("State", MODE_PRIVATE).edit();
                edit.putInt("position",position);
                edit.putLong("id",currentId);
                edit.commit();}
			// else if the track is the first track then preceding track will the last track of the Song List
			else
				{
				// With 5 songs, going back from 0 gives 4; with an empty list this gives -1.
				position=(songList.size())-1;
				previousPosition=position;
				// store the state of the newly allocated positions
				SharedPreferences.Editor edit=getSharedPreferences("State", MODE_PRIVATE).edit();
				edit.putInt("position",position);
				edit.putLong("id",currentId);
				edit.commit();
				}
		
			// update the notification
			showNotification();
		
	boolean playing=getSharedPreferences("State", MODE_PRIVATE).getBoolean("playback",false);
    // move the player to position zero
    player.seekTo(0);
    if(playing==true)
    // if the player was playing and pressed next or previous the next/previous track will be played 
    playSong(songList.get(previousPosition).getId());
    // send a broadcast to update display name and display art
    Intent updateIntent=new Intent();
    updateIntent.setAction("updateBroadcast");
    sendBroadcast(updateIntent);
   // update the shared preferences with new values
   SharedPreferences.Editor edit=getSharedPreferences("State",MODE_PRIVATE).edit();
   edit.putLong("songId",songList.get(position).getId());
   edit.putString("songName",songList.get(position).getTitle());
   edit.commit();
    
   // broadcast to update the notification view
   Intent controlsUpdate=new Intent();
   controlsUpdate.setAction("controls.update");    
   sendBroadcast(controlsUpdate);
   showNotification();
}
public void initEqualizer() {
	// store all the state values
	SharedPreferences pref=getSharedPreferences("State", MODE_PRIVATE);
	// The session id comes from preferences, so the effect attaches to whatever session was last
	// stored, or 0 when none was.
	Virtualizer vz=new Virtualizer(10000, pref.getInt("audioId",0));
	// initialize virtualizer 
	vz.setEnabled(true);
	// Stored values are multiplied by 10; a stored 50 gives 500 on the 0 to 1000 strength scale.
	vz.setStrength((short) (pref.getInt("virtualizer",0)*10));
	// initialize audio effect 
	PresetReverb pr=new PresetReverb(0, pref.getInt("audioId",0));  
	// initiate equalizer 
	android.media.audiofx.Equalizer eqz=new android.media.audiofx.Equalizer(100000, pref.getInt("audioId",0));
	eqz.setEnabled(true);
	// The stored preset is only applied when it is a valid preset index for this device's
	// equalizer.
	if(eqz.getNumberOfPresets()>(short)pref.getInt("preset",0))
	eqz.usePreset((short) pref.getInt("preset",0));

	
}
public void initBass(){
	// initiate bass 
	SharedPreferences pref=getSharedPreferences("State", MODE_PRIVATE);
	// With the default 75, the strength below becomes 750.
	bassStrength=pref.getInt("bass",75);
	// A new BassBoost is made on every call; the previous one is released first.
	if(bassBoost!=null) bassBoost.release();
	bassBoost=new BassBoost(10000, pref.getInt("audioId",0));
	bassBoost.setEnabled(true);
	player.setAuxEffectSendLevel(1.0f);
	bassBoost.setStrength((short)(bassStrength*10));
}
public void showNotification(){
	if(notificationView==null)
	notificationView=new RemoteViews(getPackageName(),R.layout.notification);
	// the below Intent is to redirect from the notification to the playback activity
	Intent playbackIntent=new Intent(this,MusicPlayback.class);
	playbackIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	// the below Pending intent is set as the content for the notification
	PendingIntent openPlayer=PendingIntent.getActivity(this, 0, playbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	Notification.Builder builder = new Notification.Builder(this);
	NotificationManager notificationManager=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	  builder.setContentIntent(openPlayer);
	  builder.setSmallIcon(R.drawable.play_track).setOngoing(true);
	  
	Notification notification = builder.build();
	notification.when=System.currentTimeMillis();
	notification.contentView=notificationView;
	// the below intent is used to close the application from the notification panel
	Intent close = new Intent();
	close.setAction("notification.update");
	close.putExtra("notification", "close");
	// Cancelling the previous close intent replaces it entirely, unlike the others, which only
	// update their extras.
	closeIntent=PendingIntent.getBroadcast(this, 1, close, PendingIntent.FLAG_CANCEL_CURRENT);
	// the below Intent & PendingIntent are declared to go to the previous track when pressed the previous button
	Intent previousIntent=new Intent();
	previousIntent.setAction("notification.update");
	previousIntent.putExtra("notification","previous");
	PendingIntent previous=PendingIntent.getBroadcast(this, 2, previousIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	// the below Intent & PendingIntent are declared to go to the next track when pressed the next button
	Intent nextIntent=new Intent();
	nextIntent.setAction("notification.update");
	nextIntent.putExtra("notification","next");
	PendingIntent next=PendingIntent.getBroadcast(this, 3, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	// if the player state is playing the image will be pause button
	if(isPlaying)notificationView.setImageViewResource(R.id.notification_play, R.drawable.pause);
	else
	notificationView.setImageViewResource(R.id.notification_play,R.drawable.play_track);
	// the below Intent & PendingIntent are declared to play or pause track when pressed the play_pause button
	Intent playPauseIntent=new Intent();
	playPauseIntent.setAction("notification.update");
	playPauseIntent.putExtra("notification","play");
	PendingIntent play_pause=PendingIntent.getBroadcast(this,4, playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	// get the corresponding album art associated with that the currently playing song
	if(albumArtReady&&albumArts.size()>0)
	notificationView.setImageViewBitmap(R.id.notification_album_art, (Bitmap) albumArts.get(position));
	Log.e("multi","noti "+albumArts.size());
	// initiate the onClick on view Listener on the views present in the Notification panel
	notificationView.setOnClickPendingIntent(R.id.notification_close,closeIntent);
	notificationView.setOnClickPendingIntent(R.id.notification_previous,previous);
	notificationView.setOnClickPendingIntent(R.id.notification_next, next);
	notificationView.setOnClickPendingIntent(R.id.notification_play, play_pause);
	// update the song title in the notification panel according to the currently playing song 
	if(position<songList.size())
	notificationView.setTextViewText(R.id.notification_songTitle,songList.get(position).getTitle());
	// start the service in the foreground 
	startForeground(2, notification);
}
/** when a search is made
 * loads the songs whose title or artist contains the search key
 */
public void loadSearchResults(){
	// Loads every song, sorts it, keeps only the matches for the stored key, then clamps position.
	songList.clear();
	SharedPreferences pref=getSharedPreferences("State", MODE_PRIVATE);
	// retain the position that is selected
	position=pref.getInt("position", 0);
	ContentResolver musicResolver = getContentResolver();
	// A null projection returns all columns, which the column lookups below rely on.
	Cursor musicCursor = musicResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
			null, null, null, null);
	if(musicCursor!=null && musicCursor.moveToFirst()){
		//get columns
		musicCursor.moveToFirst();
		int titleColumn = musicCursor.getColumnIndex
				(android.provider.MediaStore.Audio.Media.TITLE);
		int idColumn = musicCursor.getColumnIndex
				(android.provider.MediaStore.Audio.Media._ID);
		int artistColumn = musicCursor.getColumnIndex
				(android.provider.MediaStore.Audio.Media.ARTIST);
		int albumColumn=musicCursor.getColumnIndex(android.provider.MediaStore.Audio.Media.ALBUM_ID);
		//add songs to list
		do {
			long thisId = musicCursor.getLong(idColumn);
			String thisTitle = musicCursor.getString(titleColumn);
			String thisArtist = musicCursor.getString(artistColumn);
			String thisAlbumId=musicCursor.getString(albumColumn);
						songList.add(new SongItem(thisId, thisTitle, thisArtist,thisAlbumId));
		}
		while (musicCursor.moveToNext());
	}
	if(musicCursor!=null) musicCursor.close();
	// sort the song list as per names alphabetical order
	Collections.sort(songList,new ServiceTitleSorter(this));
	List search=new ArrayList();
	String key=pref.getString("key","");
	Log.e("multi","mp "+key);
	// iterate through each element and add the songname ,artist Name according to the key of search and populate the song list
	for(Song s:songList)
	{
	// Matching is case-insensitive and checks both title and artist, so a song matching either is
	// kept once.
	if((s.getTitle().toLowerCase().contains(key.toLowerCase()))||(s.getArtist().toLowerCase().contains(key.toLowerCase())))
			search.add(s);
	}
	songList.clear();
	
	// assign the elements in the searched array to the song list
	for(Song s:(List<Song>)search)
		songList.add(s);
	search.clear();
	// reset the position when it exceeds the size of the searched list
	if(position>=songList.size())
	{position=0;}
}
/** 
 * When all songs is selected
 */
public void loadAllSongs(){
	songList.clear();
	// retain the position
	position=getSharedPreferences("State", MODE_PRIVATE).getInt("position", 0);
	ContentResolver musicResolver = getContentResolver();
	Cursor musicCursor = musicResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
			null, null, null, null);
	if(musicCursor!=null && musicCursor.moveToFirst()){
		//get columns
		musicCursor.moveToFirst();
		int titleColumn = musicCursor.getColumnIndex
				(android.provider.MediaStore.Audio.Media.TITLE);
		int idColumn = musicCursor.getColumnIndex
				(android.provider.MediaStore.Audio.Media._ID);
		int artistColumn = musicCursor.getColumnIndex
				(android.provider.MediaStore.Audio.Media.ARTIST);
		int albumColumn=musicCursor.getColumnIndex(android.provider.MediaStore.Audio.Media.ALBUM_ID);
		//add songs to list
		do {
			long thisId = musicCursor.getLong(idColumn);
			String thisTitle = musicCursor.getString(titleColumn);
			String thisArtist = musicCursor.getString(artistColumn);
			String thisAlbumId=musicCursor.getString(albumColumn);
						songList.add(new SongItem(thisId, thisTitle, thisArtist,thisAlbumId));
		}
		while (musicCursor.moveToNext());
	}
	if(musicCursor!=null) musicCursor.close();
	// sort the elements as per alphabetical ordering
	Collections.sort(songList,new ServiceSongComparator(this));
	// reset the position when it exceeds the size of the song list
	if(position>=songList.size())
	{position=0;}	
	
}
/** when the album is selected
 */
public void loadAlbumSongs(){
	
	songList.clear();
	SharedPreferences pref=getSharedPreferences("State", MODE_PRIVATE);
	// retain the position
	position=pref.getInt("position",0);
	// string that gets the album name
	String album=pref.getString("albumName", "");
	String projection[]={MediaStore.Audio.Media.DATA,MediaStore.Audio.Media._ID,MediaStore.Audio.Media.TITLE,
			MediaStore.Audio.Media.DISPLAY_NAME,MediaStore.Audio.Media.MIME_TYPE,MediaStore.Audio.Media.ALBUM_ID,
			MediaStore.Audio.Artists.ARTIST};
	String[] parameter={album};
	Uri uri=MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	ContentResolver cr=getContentResolver();
	// The album name is passed as a query argument and only exact matches are returned.
	Cursor musicCursor=cr.query(uri, projection, MediaStore.Audio.Media.ALBUM+"=?",parameter,MediaStore.Audio.Media.TITLE);
	if(musicCursor!=null && musicCursor.moveToFirst()){
			int titleColumn = musicCursor.getColumnIndex
					(android.provider.MediaStore.Audio.Media.TITLE);
			int idColumn = musicCursor.getColumnIndex
					(android.provider.MediaStore.Audio.Media._ID);
			int albumIdColumn = musicCursor.getColumnIndex
					(android.provider.MediaStore.Audio.Media.ALBUM_ID);
			int artistColumn = musicCursor.getColumnIndex
					(android.provider.MediaStore.Audio.Media.ARTIST);
							do {
				
				long thisId = musicCursor.getLong(idColumn);
				String thisTitle = musicCursor.getString(titleColumn);
				String thisArtist = musicCursor.getString(artistColumn);
				String albumId=musicCursor.getString(albumIdColumn);
				songList.add(new SongItem(thisId, thisTitle, thisArtist,albumId));
			}
			while (musicCursor.moveToNext());
			// sort the list
			Collections.sort(songList,new ServiceSortComparator(this));

		}
	if(musicCursor!=null) musicCursor.close();
	// reset the position when it exceeds the size of the song list
		if(position>=songList.size())
	{position=0;}
								
	}
/** when the artist is selected
 */
public void loadArtistSongs(){
	songList.clear();
	SharedPreferences pref=getSharedPreferences("State", MODE_PRIVATE);
	// retain the position
	position=pref.getInt("position",0);
	String artist=pref.getString("artistName", "");
	String projection[]={MediaStore.Audio.Media.DATA,MediaStore.Audio.Media._ID,MediaStore.Audio.Media.TITLE,MediaStore.Audio.Media.ARTIST,
			MediaStore.Audio.Media.DISPLAY_NAME,MediaStore.Audio.Media.MIME_TYPE,MediaStore.Audio.Media.ALBUM_ID};
	String[] parameter={artist};
	Uri uri=MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	ContentResolver cr=getContentResolver();
	// The artist name is passed as a query argument and only exact matches are returned.
	Cursor musicCursor=cr.query(uri, projection, MediaStore.Audio.Media.ARTIST+"=?",parameter,MediaStore.Audio.Media.TITLE);
	if(musicCursor!=null && musicCursor.moveToFirst()){
			int titleColumn = musicCursor.getColumnIndex
					(android.provider.MediaStore.Audio.Media.TITLE);
			int idColumn = musicCursor.getColumnIndex
					(android.provider.MediaStore.Audio.Media._ID);
			// retain the album id column in albumIdColumn
			int albumIdColumn = musicCursor.getColumnIndex
					(MediaStore.Audio.Media.ALBUM_ID);
			int artistColumn = musicCursor.getColumnIndex
					(android.provider.MediaStore.Audio.Media.ARTIST);
							do {
				
				long thisId = musicCursor.getLong(idColumn);
				String thisTitle = musicCursor.getString(titleColumn);
				String thisArtist = musicCursor.getString(artistColumn);
				String albumId=musicCursor.getString(albumIdColumn);
				
				songList.add(new SongItem(thisId, thisTitle, thisArtist,albumId));
			}
			while (musicCursor.moveToNext());
			// sort the list 
			Collections.sort(songList,new ServiceOrderComparator(this));
		}
	if(musicCursor!=null) musicCursor.close();
	// reset the position when it exceeds the size of the song list
		if(position>=songList.size())
	{position=0;}				
}

/** when the playlist is selected
 */
public void loadPlaylistSongs(){
	songList.clear();
	SharedPreferences pref=getSharedPreferences("State", MODE_PRIVATE);
	// get the position stored
	position=pref.getInt("position",0);
	long playlistId=pref.getLong("playlistId",0);
	// the projection contains all the columns in which we are interested to have values from
	String[] projection = {
    	MediaStore.Audio.Playlists.Members.AUDIO_ID,
    	MediaStore.Audio.AudioColumns.ARTIST,
    	MediaStore.Audio.AudioColumns.TITLE,MediaStore.Audio.Media._ID,
    	MediaStore.Audio.Media._ID
	};
	
	Cursor playlistCursor=getContentResolver().query(
				MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
		    	projection, // Which columns to return
		    	null,       // Which columns to filter by, as an SQL WHERE clause, excluding the WHERE itself
		    	null,
		    	null 
		);
		// Playlist songs keep the order of the playlist and get an empty album art value.
		for(int i=0;playlistCursor!=null && i<playlistCursor.getCount();i++){
			playlistCursor.moveToPosition(i);
			
			String title=playlistCursor.getString(playlistCursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
			Long value=playlistCursor.getLong(playlistCursor.getColumnIndex(MediaStore.Audio.Playlists.Members.AUDIO_ID));
			String artist=playlistCursor.getString(playlistCursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
			songList.add(new Song(value,title,artist,""));
		}
	if(playlistCursor!=null) playlistCursor.close();
	if(position>=songList.size())
	{position=0;}

}
/** when the genre is selected
 */
public void  loadGenreSongs(){
	songList.clear();
	SharedPreferences pref=getSharedPreferences("State", MODE_PRIVATE);
	// retain the position
	position=pref.getInt("position", 0);
	long genreId=pref.getLong("genreId",0);
	Uri uri=MediaStore.Audio.Genres.Members.getContentUri("external", genreId);
	
	ContentResolver cr=getContentResolver();
	Cursor musicCursor=cr.query(
			uri,
			new String[] {
					MediaStore.Audio.Media.DISPLAY_NAME,
					MediaStore.Audio.Media._ID,
					MediaStore.Audio.Genres.Members.ARTIST,MediaStore.Audio.Genres.Members.ALBUM_ID

			}, // Which columns to return
			null,       // Which columns to filter by, as an SQL WHERE clause.
			null,       // Selection arguments. None.
			null		// sort order
			

	);
	if(musicCursor!=null && musicCursor.moveToFirst()){
			int titleColumn = musicCursor.getColumnIndex
					(android.provider.MediaStore.Audio.Media.DISPLAY_NAME);
			int idColumn = musicCursor.getColumnIndex
					(android.provider.MediaStore.Audio.Media._ID);
			int albumIdColumn = musicCursor.getColumnIndex
					(android.provider.MediaStore.Audio.Genres.Members.ALBUM_ID);
			int artistColumn = musicCursor.getColumnIndex
					(android.provider.MediaStore.Audio.Genres.Members.ARTIST);
							do {
				
				long thisId = musicCursor.getLong(idColumn);
				String thisTitle = musicCursor.getString(titleColumn);
				String thisArtist = musicCursor.getString(artistColumn);
				String albumId=musicCursor.getString(albumIdColumn);
				songList.add(new SongItem(thisId, thisTitle, thisArtist,albumId));
			}
			while (musicCursor.moveToNext());
			// sort the song list 
			Collections.sort(songList,new ServiceTitleComparator(this));
		}
	if(musicCursor!=null) musicCursor.close();
	// reset the position when it exceeds the size of the song list
	if(position>=songList.size())
	{position=0;}

}

@Override
public void onAudioFocusChange(int focusChange) {
	// pause playback when the audio focus is lost
	if(focusChange<=0)
				pauseSong();	
	
	

}

@Override
// binding is not supported by this service
public IBinder onBind(Intent intent) {
	// Returning null means clients can only start this service, not bind to it.
	return null;
}

// completion of the playback then the onCompletion listener will be called
@Override
public void onCompletion(MediaPlayer mp) {
	// ensure that on completion the player is paused
	pauseSong();
	// release the bass boost object
	bassBoost.release();
	SharedPreferences pref=getSharedPreferences("State", MODE_PRIVATE);
	String repeat=pref.getString("repeatMode","noRepeat");
	// if the repeat mode is in no repeat mode then the mode will go to next track and when the track is last track then the player will pause 
	if(repeat.equalsIgnoreCase("noRepeat")){
		// In noRepeat mode the last track stops and rewinds instead of wrapping.
		if(position<songList.size()-1){
			playNext();
		}
		else{
			player.seekTo(0);
			pausedPosition=0;
			isPlaying=false;
			Intent intent=new Intent();
			intent.setAction("music.myplayer.play");
			intent.putExtra("play",false);
			sendBroadcast(intent);
		}

		
	}	
	// if repeat all the next track will played and when it reaches the last track the next track will be play the first track 
	else if(repeat.equalsIgnoreCase("repeatAll")){
       // In repeatAll mode playNext wraps from the last track to the first.
       playNext();
      
	}
	// on repeat one the song will be repeated forever and will not be stopped
	else if(repeat.equalsIgnoreCase("repeatOne")){
		
		// In repeatOne mode the same track is loaded and prepared again from the start.
		pausedPosition=0;
		playSong(songList.get(position).getId());
	}
	
		
}

// during creation of the service create the media player, initialize the audio effects and create the receivers
	@Override
	public void onCreate() {
		super.onCreate();
		player=new MediaPlayer();
		// The effects below read the session id from preferences, so they attach to the one saved
		// in a previous run.
		player.setAuxEffectSendLevel(1.0f);
		initEqualizer();
		initBass();
		SharedPreferences.Editor edit=getSharedPreferences("State", MODE_PRIVATE).edit();
		// The "start" flag stays true while the service is alive; onDestroy sets it back to false.
		edit.putBoolean("start",true);
		edit.commit();
		// create all the receivers so that the received broadcasts can be put to use
		
		deleteReceiver= new BroadcastReceiver(){

			@Override
			public void onReceive(Context context, Intent intent) {
				String s=intent.getStringExtra("deleted");
				Log.e("multi"," shadow"+s);
				if(s.equalsIgnoreCase("done"))
				{
					// when delete notification comes retain the current position
					position=getSharedPreferences("State",MODE_PRIVATE).getInt("position",0);
					// if position has reached the end of the list then set the position as last element in the song list
					if(position>=songList.size())
					position=songList.size()-1;
								}
							}
			
				
		};
		// the below broadcast applies the reverb and equalizer presets when they are updated
		
		equalizerReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent) {
			// create a new reverb object
				PresetReverb pr=new PresetReverb(0, getSharedPreferences("State", MODE_PRIVATE).getInt("audioId",0));  
		    // get the stored preset value and then set the reverb preset 
				pr.setPreset((short) getSharedPreferences("State", MODE_PRIVATE).getInt("preset",0));
				// get the preset value from the user selected preset and apply that to the equalizer
				android.media.audiofx.Equalizer eqz=new android.media.audiofx.Equalizer(10000, getSharedPreferences("State", MODE_PRIVATE).getInt("audioId",0));
				eqz.setEnabled(true);
				if(eqz.getNumberOfPresets()>(short)getSharedPreferences("State",MODE_PRIVATE).getInt("preset",0))
				eqz.usePreset((short) getSharedPreferences("State", MODE_PRIVATE).getInt("preset",0));
				
			}
		
		};
		
		albumArtReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent) {
				
				if(albumArtReady){
					
						// Indexed by position, so the art list must already hold an entry for the
						// current song.
						notificationView.setImageViewBitmap(R.id.notification_album_art, (Bitmap) albumArts.get(position));
				}
			
					
				}
			};
			
			
		callReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent) {
			
			String s=intent.getStringExtra("action");
			Log.e("multi","on call  "+s);
			// Any action other than "on_call" counts as the call ending and resumes only if
			// playback was on.
			if(s.equalsIgnoreCase("on_call")) {
				pauseSong();
			  }
			else{
				if(getSharedPreferences("State",MODE_PRIVATE).getBoolean("playback", false)==true)
				playSong(songList.get(position).getId());

				
			}
		}
			
		};
		mediaButtonReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent) {
				String s=intent.getStringExtra("mediaButton");
				if(s.equalsIgnoreCase("play")){
					if(isPlaying==true){
						pauseSong();
					}
					else{
						SharedPreferences prefs=getSharedPreferences("State", MODE_PRIVATE);
			    		SharedPreferences.Editor editor=prefs.edit();
			    		editor.putLong("songId",songList.get(position).getId());
			    		editor.putString("songName",songList.get(position).getTitle());
			    		editor.commit();
						// The song id and name are stored before playSong, which stores them again
						// from the same position.
						playSong(songList.get(position).getId());
						
					}
				}
				else if(s.equalsIgnoreCase("previous")){
					playPrevious();
					
				}
				else if(s.equalsIgnoreCase("next")){
					// Exceptions from playNext are only logged, so a bad position here does not
					// stop the receiver.
					try{
						playNext();
						
					}
					catch(Exception e){
						e.printStackTrace();
					}
						
				}				
				
			}};
			headsetReceiver = new BroadcastReceiver(){
				@Override
				public void onReceive(Context context, Intent intent) {
				
				// the plug state delivered at registration is not a change
				if(isInitialStickyBroadcast()) return;
					// on plugging the headset in pause or play the song from where its stopped; unplugging only pauses
				Handler actionButton=new Handler();
				// The toggle runs 200 ms after the headset event, on the thread that received the
				// broadcast.
				actionButton.postDelayed(new Runnable(){
				@Override
				public void run() {
					if(isPlaying)
						pauseSong();
					else if(intent.getIntExtra("state",0)==1)
						playSong(songList.get(position).getId()); 
				}
				},200);
				}
			
			};
			seekbarReceiver = new BroadcastReceiver(){
				@Override
				public void onReceive(Context context, Intent intent) {
					// seekbar tracking is done by the method call
					int seekbarValue =intent.getIntExtra("seekbarValue",0);
					if(player!=null){
						int duration=player.getDuration();
						// A seekbar value of 25 on a 200000 ms track seeks to 50000 ms; duration
						// times 100 leaves the int range for tracks longer than about 21474836 ms.
						int currentPosition=duration*seekbarValue/100;
						player.seekTo(currentPosition);
						}
				}
			
			};
			playPauseReceiver = new BroadcastReceiver(){
				@Override
				public void onReceive(Context context, Intent intent) {
					if(player.isPlaying())
						pauseSong();
					else
						playSong(songList.get(position).getId());
				}
			};

			nextPrevReceiver =new BroadcastReceiver(){
				@Override
				public void onReceive(Context context, Intent msg) {
					if(msg!=null){
						String msgFromActivity = msg.getStringExtra("action");
					    if(msgFromActivity.equals("next")){
							playNext();
						}
						else if(msgFromActivity.equals("previous"))
						{
						playPrevious();
					}
					
					// The "delete" extra is read on every message, whatever the action was.
					if((msg.getStringExtra("delete")).equalsIgnoreCase("done"))
						{
						try{
							
							// The stored position is put in nextPosition, and position is only
							// clamped when that stored value is past the end; playNext then
							// advances from position.
							nextPosition=getSharedPreferences("State",MODE_PRIVATE).getInt("position",0);
							if(nextPosition>=songList.size())
							position=songList.size()-1;
							playNext();
						}catch(Exception e){
							e.printStackTrace();
						}
							}
						}
								}
				
			};

			notificationReceiver = new BroadcastReceiver(){
				@Override
				public void onReceive(Context context, Intent intent) {
					
					String music=intent.getStringExtra("notification");
					if(music.equalsIgnoreCase("previous")){
						playPrevious();
					}
					else if(music.equalsIgnoreCase("next")){
						playNext();
						
					}
					else if(music.equalsIgnoreCase("play")){
					if(isPlaying)
						pauseSong();
					else
						playSong(songList.get(position).getId());
						
					}
					else if(music.equalsIgnoreCase("close")){
						Intent destroyIntent=new Intent();
						destroyIntent.setAction("drarizo.destroy");
						sendBroadcast(destroyIntent);
						
					}
					
				}
			};
		IntentFilter filter = new IntentFilter(); 
		filter.addAction("android.intent.action.HEADSET_PLUG"); 
		// Headset plug events come from the system, so this one is registered without the
		// not-exported flag.
		registerReceiver(headsetReceiver, filter); 
		IntentFilter filter1=new IntentFilter();
		filter1.addAction("deleteReceiver");
		// Each receiver is registered once, with a fresh filter for each action.
		registerAppReceiver(new DeleteSongReceiver(this),filter1);
		filter1=new IntentFilter();
		// call listener
		filter1.addAction("call.listener");
		registerAppReceiver(new StateReceiver(this),filter1);
		filter1=new IntentFilter();
		// AlbumArt ready when the album art process is completed and art is ready
		filter1.addAction("albumart.ready");
		registerAppReceiver(this.albumArtReceiver,filter1);
		filter1=new IntentFilter();
		// Initiate the equalizer when the user sets the equalizer 
		filter1.addAction("updateEqualizer");
		registerAppReceiver(new ServiceRefreshReceiver(this),filter1);
		filter1=new IntentFilter();
		// update the playback 
		filter1.addAction("mediabutton");
		registerAppReceiver(mediaButtonReceiver,filter1);		
		filter1=new IntentFilter();
		filter1.addAction("notification.update");
		registerAppReceiver(new NotificationReceiver(this),filter1);
		filter1=new IntentFilter();
		filter1.addAction("music.next_prev");
		registerAppReceiver(new ActionReceiver(this),filter1);
		filter1=new IntentFilter();
		filter1.addAction("music.play_pause");
		registerAppReceiver(new PlayPauseReceiver(this), filter1);
		filter1=new IntentFilter();
		filter1.addAction("seekbarTrackBroadcast");
		registerAppReceiver(new SeekReceiver(this),filter1);
		// The progress loop runs once for the service's whole life.
		progressHandler=new Handler(Looper.getMainLooper());
		progressHandler.post(new ProgressUpdater(this,progressHandler));
		}
 

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("multi"," on destroy");
		SharedPreferences.Editor edit=getSharedPreferences("State", MODE_PRIVATE).edit();
		edit.putBoolean("start",false);
		edit.putBoolean("playback",false);
		edit.putInt("Progress", 0);
		edit.commit();
		for(BroadcastReceiver receiver:receivers) unregisterReceiver(receiver);
		unregisterReceiver(headsetReceiver);
		progressHandler.removeCallbacksAndMessages(null);
		bassBoost.release();
		player.release();
		audioManager.abandonAudioFocus(this);
		audioManager.unregisterMediaButtonEventReceiver(remoteControl);
	}

	@Override
	// on a player error the playback state is stored as stopped; returns false so the completion listener is called
	public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
		// turn off the player even if there is an error
		SharedPreferences.Editor edit=getSharedPreferences("State", MODE_PRIVATE).edit();
		edit.putBoolean("playback",false);
		edit.commit();
		// Returning false makes MediaPlayer call onCompletion, which runs the repeat logic.
		return false;
	
	}
	
	/**
	 * Never called for players set up by playSong, which installs PlaybackPreparedListener.
	 */
	@Override
	public void onPrepared(MediaPlayer player) {
		
	}
	
	// registers a receiver for the broadcasts sent by the application's own components
	private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		receivers.add(receiver);
		// From API 33 the not-exported flag keeps broadcasts from other apps away from these
		// receivers.
		if (Build.VERSION.SDK_INT >= 33)
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else
			registerReceiver(receiver, filter);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// reset the paused position
		pausedPosition=0;
		audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// Focus is requested on every start command, and losing it pauses through
		// onAudioFocusChange.
		audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		remoteControl= new ComponentName(getPackageName(),RemoteControlReceiver.class.getCanonicalName());
		// register the remote control into the component so that it can listen to media button controls
		audioManager.registerMediaButtonEventReceiver(remoteControl);
		Log.e("multi","service");
    	
		// When the intent carries "ma", the list is loaded but playback is not resumed.
		String ma="";
		if(intent!=null)
		ma=intent.getStringExtra("ma");
		// retrieve value that was previously selecetd the list and populate the arraylist
		String list=getSharedPreferences("State",MODE_PRIVATE).getString("list","");
		if(list.equalsIgnoreCase("all")){
			loadAllSongs();
			preferences=getSharedPreferences("State", MODE_PRIVATE);
			if(ma==null){
			preferences=getSharedPreferences("State", MODE_PRIVATE);
			// if the player was playing previously continue playing the current song
			if(preferences.getBoolean("playback",false)==true) playSong(songList.get(position).getId());
			}
		}
		else if(list.equalsIgnoreCase("album")){
			loadAlbumSongs();
			if(ma==null){
			preferences=getSharedPreferences("State", MODE_PRIVATE);
			if(preferences.getBoolean("playback",false)==true)playSong(songList.get(position).getId());
			}
			}
		else if(list.equalsIgnoreCase("artist")){
			loadArtistSongs();
			if(ma==null){
			preferences=getSharedPreferences("State", MODE_PRIVATE);
			if(preferences.getBoolean("playback",false)==true)playSong(songList.get(position).getId());
			}
		}
		else if(list.equalsIgnoreCase("genre")){
			loadGenreSongs();
			if(ma==null){
			preferences=getSharedPreferences("State", MODE_PRIVATE);
			if(preferences.getBoolean("playback",false)==true)playSong(songList.get(position).getId());
			}
		}
		else if(list.equalsIgnoreCase("playlist")){
			loadPlaylistSongs();
			if(ma==null){
			preferences=getSharedPreferences("State", MODE_PRIVATE);
			if(preferences.getBoolean("playback",false)==true)playSong(songList.get(position).getId());
			}
			}	
		else if(list.equalsIgnoreCase("search")){
			loadSearchResults();
			if(ma==null){
			preferences=getSharedPreferences("State", MODE_PRIVATE);
			if(preferences.getBoolean("playback",false)==true)playSong(songList.get(position).getId());
			}
			}
		// The service is not recreated if the system kills it.
		return START_NOT_STICKY;
	}
	
    }
