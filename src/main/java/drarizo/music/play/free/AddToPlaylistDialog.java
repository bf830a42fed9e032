/*
 * Shows a dialog listing the device's playlists and appends a set of song ids to the one the user
 * picks. The ids arrive as the "idList" string-list argument, read in onCreate before
 * onCreateDialog builds the view. PlaylistAdapter fills playlistNames, and PlaylistClickListener
 * reads it by the tapped position. The click handler resolves the tapped name with getPlaylistId
 * and then calls addSongsToPlaylist. The typeface loaded in onCreate is shared by the title and by
 * every adapter row.
 */
package drarizo.music.play.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import drarizo.music.play.drarizo.free.R;

public class AddToPlaylistDialog extends DialogFragment{

    /**
     * songIds holds song ids as decimal strings; playlistNames is rebuilt by PlaylistAdapter and
     * indexed by list row position.
     */
    ArrayList songIds,playlistNames;
    ListView playlistListView;
    Typeface typeface;
    TextView titleText;
    View separator;

    PlaylistAdapter adapter;

    /**
     * Appends every id in songIds to the playlist and returns the row count that bulkInsert
     * reports. Each element must be a String that parses as a long. For example, if the playlist's
     * last play order is 4 and three songs are passed, they get play orders 5, 6 and 7.
     */
    public int addSongsToPlaylist (long playlistId, ArrayList songIds, Context context)
    {
        Log.e("multi","Id is "+playlistId+"  List size is  "+songIds.size());

        ContentValues[] values = new ContentValues[songIds.size()];

        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);

        // The playlist's current last play order is queried once; nothing is written until the
        // bulk insert, so each song takes its index past it.
        String[] playOrderProj = new String[]{MediaStore.Audio.Playlists.Members.PLAY_ORDER};
        Cursor cursor = context.getContentResolver().query(uri, playOrderProj, null, null, null);

        // A playlist with no members has no last row, so numbering starts at 0.
        int base;
        if (cursor.moveToLast())
            base = cursor.getInt(0) + 1;
        else base = 0;
        cursor.close();

        for(int i=0;i<songIds.size();i++)
        {
            values[i]= new ContentValues();
            values[i].put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, Integer.valueOf(base + i));
            values[i].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, Long.parseLong((String) songIds.get(i)));
        }

        ContentResolver resolver = context.getContentResolver();
        int count = resolver.bulkInsert(uri, values);
        // Notifies observers of the whole media authority, so any view of this playlist can
        // refresh.
        resolver.notifyChange(Uri.parse("content://media"), null);

        Log.e("multi",count+"  inserted");

        return count;
    }

    /**
     * Finds a playlist id by exact name match and returns it as a string. If no playlist has that
     * name, it returns the empty string. If several playlists share the name, it returns the id
     * from the first row of the query.
     */
    public String getPlaylistId(String name)
    {
        String id = "";
        Uri uri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
        String[] selectionArgs = {name};
        String[] projection = {MediaStore.Audio.Playlists._ID,MediaStore.Audio.Playlists.NAME};
        // The name is bound as a selection argument, so quotes in a playlist name need no
        // escaping.
        Cursor cursor = getActivity().getContentResolver().query(uri,projection, android.provider.MediaStore.Audio.Playlists.NAME+"=?", selectionArgs, null);
        int count = cursor.getCount();
        if(count>0)
        {
            cursor.moveToFirst();
            id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists._ID));
        }
        cursor.close();

        return id;
    }

    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);

        // The arguments must carry "idList". onCreate runs before onCreateDialog, so songIds is
        // set before any row can be clicked.
        songIds = getArguments().getStringArrayList("idList");
        typeface = Typeface.createFromAsset(getActivity().getAssets(),"orkney.light.otf");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyCustomTheme);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.add_song_to_playlist,null);

        adapter = new PlaylistAdapter(this);
        separator = view.findViewById(R.id.separate);
        separator.setBackgroundColor(Color.WHITE);
        playlistListView = (ListView)view.findViewById(R.id.playlistListView);
        playlistListView.setAdapter(adapter);
        playlistListView.setOnItemClickListener(new PlaylistClickListener(this));

        titleText = (TextView)view.findViewById(R.id.title);

        titleText.setTypeface(typeface);

        builder.setView(view);

        Dialog dialog = builder.create();

        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();

        // A dim amount of 0.5 darkens the activity behind the dialog by half; the FLAG_DIM_BEHIND
        // flag added below makes that dimming take effect.
        wlmp.dimAmount = (float) 0.5;

        dialog.getWindow().setAttributes(wlmp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return dialog;
    }
}
