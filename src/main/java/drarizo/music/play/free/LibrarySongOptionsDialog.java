/*
 * Shows an options dialog for one library song, identified by the "id" and "title" fragment
 * arguments. onCreate reads the id and sets up the list adapter; onCreateDialog builds the dimmed
 * dialog and its options list. onItemClick runs the chosen action. It can open
 * AddSongToPlaylistDialog, delete the MediaStore row and broadcast refreshes to other screens,
 * share the file, or set the song as the default ringtone. Every action dismisses the dialog when
 * it ends.
 */
package drarizo.music.play.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import drarizo.music.play.drarizo.free.R;

   public class LibrarySongOptionsDialog extends DialogFragment implements AdapterView.OnItemClickListener{

	Dialog dialog;
	PagerItemAdapter adapter;
	long songId;
	ContentResolver resolver;
	TextView titleView;
	ListView optionsList;
	Typeface typeface;
	View dividerView;
	String path;

	/**
	 * The positions tested in onItemClick follow this array's order (0 Delete, 1 Share, 2 Add To
	 * Playlist, 3 Set As Ringtone), so reordering it needs matching changes there.
	 */
	String[] options = {
		"Delete", "Share", "Add To Playlist", "Set As Ringtone"
	};
	
	public LibrarySongOptionsDialog(){
		super();
	}

	/**
	 * Deletes the external MediaStore audio row whose _id equals songId. The array holds the bind
	 * value for the "?" in the selection, not column names.
	 */
	public void deleteSong(){
		String[] projection = {
			String.valueOf(songId)
		};
		resolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id=?", projection);
	}

	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		// The arguments must be set before the dialog is shown; without them getArguments()
		// returns null and this line throws.
		songId = getArguments().getLong("id");
		resolver = getActivity().getContentResolver();

		// The adapter is passed this dialog so that it can build its rows, which onCreateDialog
		// later binds to optionsList.
		adapter = new PagerItemAdapter(this);
		typeface = Typeface.createFromAsset(getActivity().getAssets(), "orkney.light.otf");
	}

	@Override
	public Dialog onCreateDialog(Bundle bundle){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyCustomTheme);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// The layout is inflated with no parent because the AlertDialog supplies the window it is
		// placed in.
		View view = inflater.inflate(R.layout.dialog, null);
		optionsList =(ListView) view.findViewById(R.id.dialogList);
		titleView = (TextView) view.findViewById(R.id.dialogHeading);
		titleView.setTypeface(typeface);
		titleView.setText(getArguments().getString("title"));
		dividerView = view.findViewById(R.id.separate);
		dividerView.setBackgroundColor(Color.WHITE);
		optionsList.setAdapter(adapter);
		optionsList.setOnItemClickListener(this);
		builder.setView(view);
		dialog = builder.create();

		// setting the dim properties
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();  
		// A dim amount of 0.5 darkens the screen behind the dialog to half brightness; it only
		// takes effect with FLAG_DIM_BEHIND added below.
		lp.dimAmount = 0.5f;
		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
     
     
		return dialog;
	}

	@Override
	public void onItemClick(AdapterView adapter, View view, int position, long id){
		if(position == 2){ // Add to playlist
			AddSongToPlaylistDialog dialog = new AddSongToPlaylistDialog();
			Bundle bundle = new Bundle();
			bundle.putLong("id", songId);
			dialog.setArguments(bundle);
			// The playlist picker gets the same song id and is shown before this dialog closes, so
			// the user sees it replace the options.
			dialog.show(getActivity().getFragmentManager(), "addToPlaylist");
			dismiss();
		}else if(position == 0){ //delete
			deleteSong();

			// After the row is deleted, these broadcasts tell the other screens to reload: the
			// deleteReceiver, the song list (with update "true"), and the album, artist and genre
			// pages.
			Intent deleteIntent = new Intent();
			deleteIntent.setAction("deleteReceiver");
			getActivity().sendBroadcast(deleteIntent);

			Intent listIntent = new Intent();
			listIntent.setAction("updateList");
			listIntent.putExtra("update", "true");
			getActivity().sendBroadcast(listIntent);

			Intent albumIntent = new Intent();
			albumIntent.setAction("albumBroadcast");
			getActivity().sendBroadcast(albumIntent);

			Intent artistIntent = new Intent();
			artistIntent.setAction("artistBroadcast");
			getActivity().sendBroadcast(artistIntent);
			
			Intent genreIntent = new Intent();
			genreIntent.setAction("genreBroadcast");
			getActivity().sendBroadcast(genreIntent);

			Toast.makeText(getActivity(), "Song Deleted", Toast.LENGTH_SHORT).show();
			dismiss();

		}else if(position == 1){ // share
			ContentResolver contentResolver = getActivity().getContentResolver();
			String[] projection = {
				MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media._ID
			};

			String[] selectionArgs ={
				String.valueOf(songId)
			};
			// Looks up the song's file path by id. The code expects exactly this row to exist,
			// because getString reads the first row without checking whether moveToFirst found
			// one.
			Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "_id =? ", selectionArgs, null, null);
			cursor.moveToFirst();
			int pathNumber = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
			path = cursor.getString(pathNumber);
			cursor.close();

			Uri uri = Uri.parse("file:///" + path);    
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);    
			shareIntent.setType("audio/*");    
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);    
			getActivity().startActivity(Intent.createChooser(shareIntent, "Share Sound File"));  
			dismiss();
		}else if(position == 3){
			ContentResolver contentResolver = getActivity().getContentResolver();
			String[] projection = {
				MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.ARTIST,	
				MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.ALBUM,
				MediaStore.Audio.Media.TITLE
			};

			String[] selectionArgs ={
				String.valueOf(songId)
			};
			// Reads title, artist, album and path for the same id, so that the update below writes
			// those values back along with the ringtone flags.
			Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "_id =? ", selectionArgs, null, null);
			cursor.moveToFirst();
			int titleNumber=cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
			String name=cursor.getString(titleNumber);
			int artistNumber=cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
			String artist=cursor.getString(artistNumber);
			int albumNumber=cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
			String album=cursor.getString(albumNumber);
			
			int pathNumber = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
			path = cursor.getString(pathNumber);
			cursor.close();
			File file = new File(path);
			Log.e("ad", name);
		    ContentValues values = new ContentValues();
		    values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		    values.put(MediaStore.MediaColumns.TITLE, name);
		    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		    values.put(MediaStore.Audio.Media.ARTIST, artist);
		    values.put(MediaStore.Audio.Media.ALBUM, album);
		    // These flags mark the row as a ringtone and as music, but not as a notification or
		    // alarm sound.
		    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		    values.put(MediaStore.Audio.Media.IS_ALARM, false);
		    values.put(MediaStore.Audio.Media.IS_MUSIC, true);
		    
		    // Updates the song's own MediaStore row with the fields above, so newUri points at the
		    // song and it keeps its id and its playlists.
		    Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
		    getActivity().getContentResolver().update(uri, values, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
		    // The content URI from getContentUriForPath plus songId points at the updated row, and
		    // that URI becomes the system default ringtone.
		    Uri newUri = ContentUris.withAppendedId(uri, songId);
		    
		    RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_RINGTONE, newUri);
		    Toast.makeText(getActivity(), "Ringtone Set", Toast.LENGTH_SHORT).show();
		    dismiss();
		}
	}	
}
