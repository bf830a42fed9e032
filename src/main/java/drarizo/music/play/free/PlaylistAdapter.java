/*
 * Lists the names of every playlist in the external MediaStore for AddToPlaylistDialog. The names
 * are kept in the dialog's playlistNames field, which this adapter rebuilds. PlaylistClickListener
 * reads that same field, so a row's position and a click's position index the same list. getView
 * binds each name through a PlaylistViewHolder stored in the row view's tag.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import drarizo.music.play.drarizo.free.R;

class PlaylistAdapter extends BaseAdapter
{
    final AddToPlaylistDialog dialog;
    /**
     * The holder of the row most recently bound; each getView call replaces it.
     */
    PlaylistViewHolder holder;

    PlaylistAdapter(AddToPlaylistDialog dialog)
    {
        super();
        this.dialog = dialog;
    }

    /**
     * Replaces dialog.playlistNames with a new list of the NAME column of every row, in cursor
     * order, and returns it. If the query returns a null cursor, the list stays empty.
     */
    public ArrayList loadPlaylistNames()
    {
        dialog.playlistNames = new ArrayList();
        String[] projection = {"*"};
        Uri uri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
        Cursor cursor = dialog.getActivity().managedQuery(uri, projection, null,null,null);

        if(cursor == null)
        {
            System.out.println("Not having any Playlist on phone --------------");
        }
        else
        {
            System.gc();
            System.out.println(">>>>>>>  CREATING AND DISPLAYING LIST OF ALL CREATED PLAYLIST  <<<<<<");
            // moveToPosition with each index in turn visits every row exactly once.
            for (int x = 0; x < cursor.getCount(); x++)
            {
                cursor.moveToPosition(x);
                String PlaylistName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.NAME));
                dialog.playlistNames.add(PlaylistName);
            }
        }

        return dialog.playlistNames;
    }

    @Override
    public int getCount() {
        // Every getCount call runs the query again, so the count, getItem and getView all read
        // names from the latest query.
        loadPlaylistNames();
        return dialog.playlistNames.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.playlistNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so it carries no MediaStore id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(convertView==null)
        {
            LayoutInflater inflater = (LayoutInflater)dialog.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_row_dialog,parent,false);
            holder = new PlaylistViewHolder(dialog,convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (PlaylistViewHolder)convertView.getTag();
        }

        holder.nameText.setTypeface(dialog.typeface);
        holder.nameText.setText((CharSequence) dialog.playlistNames.get(position));

        return convertView;
    }

}
