/*
 * Shows the options menu for one song, reading the playlist id, playlist member id, media id and
 * title from its arguments. onItemClick maps the four rows of options to removing the song from
 * the playlist, deleting its media row, sharing its file, and flagging it and setting it as the
 * default ringtone. It extends the framework DialogFragment, and onCreate loads the typeface
 * before onCreateDialog builds the rows that use it.
 */
package drarizo.music.play.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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

public class SongOptionsDialog extends DialogFragment implements AdapterView.OnItemClickListener {

	Typeface typeface;
	TextView titleView;
	ListView listView;
	Dialog dialog;
	String title;
	/**
	 * Each index is the position onItemClick branches on, so the array and those branches must
	 * change together.
	 */
	String[] options =  {"Delete From Playlist", "Delete Permanently", "Share" ,"Set As Ringtone"} ;
	String playlistId , memberId , mediaId;
	ContentResolver resolver;
	String filePath;
	/**
	 * Removes the member row with the given _id from the playlist's members table and returns the
	 * number of rows deleted. Any exception is printed and the result stays 0, and an _id with no
	 * match also returns 0.
	 */
	public int deleteFromPlaylist( Context mContext,long playlistId,long _id ) {

		ContentResolver resolver = mContext.getContentResolver( );
		int delete = 0 ;
		try {
			Uri uri = MediaStore.Audio.Playlists.Members.getContentUri( "external" , playlistId);
			String where = MediaStore.Audio.Playlists.Members._ID + "=?";
			String[] whereVal = { Long.toString(_id) };

			delete = resolver.delete(uri, where, whereVal);
			Log.d("TAG", "tracks deleted=" + delete);
		} catch (Exception e) {
			e.printStackTrace( );
		}
		return delete ;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resolver = getActivity ( ).getContentResolver ( );
		// The "audioId" argument holds the playlist member row id and is used only for removal
		// from the playlist. The "id" argument holds the media row id used by the other three
		// actions.
		memberId = getArguments ( ).getString ( "audioId" );
		playlistId = getArguments ( ).getString ( "playlistId" );
		mediaId = getArguments().getString ( "id" );
		title = getArguments ( ).getString ( "name" );
		typeface = Typeface.createFromAsset(getActivity().getAssets() , "orkney.light.otf");

	}


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity( ) , R.style.MyCustomTheme);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View v = inflater.inflate(R.layout.playlist_dialog , null);
		listView = (ListView)v.findViewById(R.id.dialogList);
		titleView = (TextView)v.findViewById(R.id.dialogTitle);
		titleView.setText(title);
		titleView.setTypeface(typeface);

		listView.setAdapter(new SongOptionsAdapter( this ));
		listView.setOnItemClickListener(this);
		builder.setView(v );
		dialog = builder.create();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.dimAmount=0.5f;
		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		return	dialog; 


	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {
		// Position 0 parses memberId as the member row _id of the playlist, so a non-numeric or
		// absent value throws here.
		if(position == 0){
			deleteFromPlaylist(getActivity() , Long.parseLong(playlistId), Long.parseLong(memberId));

			Toast.makeText(getActivity() , "Song deleted from Playlist", Toast.LENGTH_SHORT ).show();

			// The count from deleteFromPlaylist is not checked, so the toasts and both broadcasts
			// go out even when no row matched.
			Intent i = new Intent();
			i.setAction( "updateList.playlist" );
			i.putExtra( "update" , "true");
			getActivity().sendBroadcast( i );
			
			Intent i2 = new Intent();
			i2.setAction( "deleteReceiver" );
			getActivity().sendBroadcast( i2 );
			
			
			Toast.makeText(getActivity() , "Song Deleted From Playlist", Toast.LENGTH_SHORT).show();
			dismiss();
		}
		else if(position == 1){
			// mediaId is already a String, so String.valueOf returns it unchanged, or "null" if
			// the argument was absent.
			String[] selectionArgs = { String.valueOf(mediaId) };

			resolver.delete(
					android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					"_id=?", selectionArgs);

			// The delete count is ignored, and this toast and both broadcasts below follow
			// whatever it was.
			Toast.makeText(getActivity(), "Song Deleted", Toast.LENGTH_SHORT)
			.show();

			Intent i = new Intent();
			i.setAction( "updateList" );
			i.putExtra( "update" , "true");
			getActivity().sendBroadcast( i );

			Intent j = new Intent();
			j.setAction( "updateList.playlist" );
			j.putExtra( "update" , "true");
			getActivity().sendBroadcast( j );
			dismiss();
		}
		else if(position == 2){

			ContentResolver cr = getActivity().getContentResolver();
			String[] projection = new String[] {
					MediaStore.Audio.Media.DATA,
					MediaStore.Audio.Media._ID
			};
			String selection = MediaStore.Audio.Media._ID
					+ " =? ";

			String[] selectionArgs = new String[] { String.valueOf(mediaId) };
			Cursor audio = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					projection, selection, selectionArgs, null, null);
			// The lookup expects a row: with no match, moveToFirst returns false and reading the
			// column below throws.
			audio.moveToFirst();
			filePath = audio
					.getString(audio
							.getColumnIndex(MediaStore.Audio.Media.DATA));
			audio.close();

			// The DATA path becomes a file URI that is sent as the single EXTRA_STREAM of an
			// ACTION_SEND chooser.
			Uri uri1 = Uri.parse("file:///"+ filePath );

			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("audio/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri1);
			getActivity().startActivity(Intent.createChooser(shareIntent, "Share Sound File"));
			dismiss();
		}
		else if(position == 3){
			ContentResolver cr = getActivity().getContentResolver();

			String[] projection = new String[] {
					MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ARTIST,
					MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM,
					MediaStore.Audio.Media.TITLE
			};
			// The same single-row lookup as the share branch, plus title, artist and album so the
			// update below rewrites them unchanged.
			String selection = MediaStore.Audio.Media._ID
					+ " =? ";

			String[] selectionArgs = new String[] { String.valueOf(mediaId) };
			Cursor audio = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					projection, selection, selectionArgs, null, null);
			audio.moveToFirst();
			String fname = audio.getString(audio
					.getColumnIndex(MediaStore.Audio.Media.TITLE));
			String artname = audio.getString(audio
					.getColumnIndex(MediaStore.Audio.Media.ARTIST));
			String album = audio.getString(audio
					.getColumnIndex(MediaStore.Audio.Media.ALBUM));
			filePath = audio
					.getString(audio
							.getColumnIndex(MediaStore.Audio.Media.DATA));
			audio.close();
			File file = new File(filePath);
			Log.e("ad", fname);
			ContentValues values = new ContentValues();
			// The update below matches the row by this same absolute path, so writing it back
			// keeps the row matchable.
			values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

			values.put(MediaStore.MediaColumns.TITLE, fname);

			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, artname);
			values.put(MediaStore.Audio.Media.ALBUM, album);
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			// IS_MUSIC stays true alongside IS_RINGTONE, so queries that filter on IS_MUSIC still
			// include the song.
			values.put(MediaStore.Audio.Media.IS_MUSIC, true);

			//Update it in the database

			Uri uri = MediaStore.Audio.Media.getContentUriForPath(file
					.getAbsolutePath());

			// The song's own row is updated in place, so it keeps its id and its playlists.
			getActivity().getContentResolver().update(
					uri, values,
					MediaStore.MediaColumns.DATA + "=?",
					new String[] { file.getAbsolutePath() });

			// uri comes from getContentUriForPath, which picks the internal or external media
			// table from the path. mediaId, which must parse as a number, is appended to that
			// table's URI.
			Uri newUri = ContentUris.withAppendedId(uri, Long.parseLong(mediaId));

			// newUri is the song's own row.
			RingtoneManager.setActualDefaultRingtoneUri(getActivity(),
					RingtoneManager.TYPE_RINGTONE, newUri);

			// The toast is shown whether or not the update above matched any row.
			Toast.makeText(getActivity(), "Ringtone Set", Toast.LENGTH_SHORT)
			.show();
			
			dismiss();
		}
	}
}
