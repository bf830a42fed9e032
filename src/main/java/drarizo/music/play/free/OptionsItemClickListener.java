/*
 * Performs the option picked in the options dialog, chosen by list position, for the song whose
 * MediaStore id the dialog holds. Share looks up the song's file path and hands a file URI to the
 * system share chooser. Add-to-playlist opens AddSongToPlaylistDialog with the id. Set-as-ringtone
 * reads title, artist, album and path, rewrites the song's media row with ringtone flags and makes
 * it the default ringtone. Sleep timer opens SleepTimerDialog. Each branch dismisses the options
 * dialog after starting its action.
 */
package drarizo.music.play.free;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;

class OptionsItemClickListener implements AdapterView.OnItemClickListener {

	final OptionsDialogFragment dialogFragment;
	
	OptionsItemClickListener(OptionsDialogFragment fragment) {
		
		dialogFragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Positions follow the order of the dialog's options array: 0 Share, 1 Add To Playlist, 2
		// Set As Ringtone, 3 Sleep Timer. Any other position does nothing.
		if (position == 0) {//share
			
			// Queries external audio for the row whose _ID equals songId, taking its file path
			// column.
			Cursor cursor = dialogFragment.getActivity().getContentResolver()
					.query(Media.EXTERNAL_CONTENT_URI,
							new String[] { Media.DATA, Media._ID }, 
							Media._ID + " =? ", new String[] {
									String.valueOf(dialogFragment.songId) }, null, null);

			cursor.moveToFirst();
			String path = cursor.getString(cursor.getColumnIndex(Media.DATA));
			cursor.close();
			
			Uri uri = Uri.parse("file:///" + path);
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("audio/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			dialogFragment.getActivity().startActivity(Intent.createChooser(shareIntent, "Share Sound File"));
			dialogFragment.dismiss();
			
			
			
		} else if (position == 1) {//add to plylist
			
			AddSongToPlaylistDialog addToPlaylist = new AddSongToPlaylistDialog();
			Bundle bundle = new Bundle();
			// Passes the same song id to the playlist dialog under the key "id".
			bundle.putLong("id", dialogFragment.songId);
			addToPlaylist.setArguments(bundle);
			addToPlaylist.show(dialogFragment.getActivity().getFragmentManager(), "addToPlaylist");
			dialogFragment.dismiss();
		}  else if (position == 2) {
			
			// Fetches the fields the ringtone row needs: the path, artist, album and title of the
			// song with this id.
			Cursor cursor = dialogFragment.getActivity().getContentResolver()
					.query(Media.EXTERNAL_CONTENT_URI,
							new String[] { Media.DATA, Media.ARTIST, 
							Media._ID, Media.ALBUM, Media.TITLE},
							Media._ID + " =? ", new String[] {
									String.valueOf(dialogFragment.songId) }, null, null);

			cursor.moveToFirst();
		
			String title = cursor.getString(cursor
					.getColumnIndex(Media.TITLE));
			 String artist = cursor.getString(cursor
					.getColumnIndex(Media.ARTIST));
			 String album = cursor.getString(cursor
					.getColumnIndex(Media.ALBUM));
			 String data = cursor.getString(cursor.
					 getColumnIndex(Media.DATA));
			 cursor.close();
			
			 // The File only turns the stored path into its absolute form. That form serves both
			 // as the DATA value and as the match key of the update below.
			 File sourceFile = new File(data);
			 // create values 
			 
			 Log.e("ad", title);
			 
			 // The row describes the same file, marked as music and as ringtone, not as notification
			 // or alarm.
			 ContentValues values = new ContentValues();
			 values.put(MediaStore.MediaColumns.DATA, sourceFile.getAbsolutePath());
			 values.put(MediaStore.MediaColumns.TITLE, title);
			 values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			 values.put(MediaStore.MediaColumns.ARTIST, artist);
			 values.put(MediaStore.Audio.Media.ALBUM, album);
			 values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			 values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			 values.put(MediaStore.Audio.Media.IS_ALARM, false);
			 values.put(MediaStore.Audio.Media.IS_MUSIC, true);
			 
			 //update the media store entry for this path
			 
			 Uri uri = MediaStore.Audio.Media.getContentUriForPath(sourceFile.getAbsolutePath());
			 
			 // The song's own row is updated in place, so it keeps its id and its playlists.
			 dialogFragment.getActivity().getContentResolver().update(uri, values, MediaStore.MediaColumns.DATA + "=?", new String[] { sourceFile.getAbsolutePath() });
			 
			 // The default ringtone points at the song's own row.
			 Uri newUri = ContentUris.withAppendedId(uri, dialogFragment.songId);
			  // add to ringtone manager
			  RingtoneManager.setActualDefaultRingtoneUri (dialogFragment.getActivity(), RingtoneManager.TYPE_RINGTONE, newUri);
			  Toast.makeText(dialogFragment.getActivity(), "Ringtone Set", Toast.LENGTH_SHORT).show();
			  dialogFragment.dismiss();
			  
		} else if (position == 3) {
			
			SleepTimerDialog timerDialog = new SleepTimerDialog();
			timerDialog.show(dialogFragment.getFragmentManager(), "timer");
			dialogFragment.dismiss();
			
		}
	
	}

}
