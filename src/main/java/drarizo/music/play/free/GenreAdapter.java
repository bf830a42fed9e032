/*
 * Lists the device's music genres by name in a list view. The constructor queries the media store
 * for the genres, adds one SongItem per row holding the id and name to the owning fragment's songs
 * list, and sorts that list by name. The adapter methods then read the same list by position.
 * Because the list lives in the fragment, anything else reading owner.songs sees these items too.
 */
package drarizo.music.play.free;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collections;

import drarizo.music.play.drarizo.free.R;

class GenreAdapter extends BaseAdapter {
    GenreAdapter(GenreListFragment owner) {
        this.owner = owner;

        String selection = null;
        String[] selectionArgs = null;


        ContentResolver musicResolver = owner.context.getContentResolver();
        final String[] projection =
                {MediaStore.Audio.Genres._ID,
                 "number_of_albums",
                 MediaStore.Audio.Albums.ARTIST,
                 "album_id",
                 "number_of_tracks"
                };

        Uri musicUri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
        // A null projection returns every column of the genres table; a null cursor or an empty
        // result leaves the list untouched.
        Cursor musicCursor = musicResolver.query(musicUri, null, selection, selectionArgs, null);

        // moveToFirst is false for an empty result, so the do-while runs only when at least one
        // row exists.
        if (musicCursor != null && musicCursor.moveToFirst()) {

            musicCursor.moveToFirst();
            //get columns

            int nameColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Genres.NAME);

            int idColumn = musicCursor.getColumnIndex
                    (MediaStore.Audio.Genres._ID);
            int artistIndex = musicCursor.getColumnIndex("artist");
            int albumIdIndex = musicCursor.getColumnIndex("album_id");
            //add genres to list
            do {
                // Only the id and the name go into the item, with empty strings for its other two
                // fields.
                long thisId = musicCursor.getLong(idColumn);
                String thisTitle = musicCursor.getString(nameColumn);

                SongItem newAlbum = new SongItem(thisId, thisTitle, "", "");
                this.owner.songs.add(newAlbum);
            }
            while (musicCursor.moveToNext());
        }
        // Closed after reading; the items hold their own long and String values, not the cursor.
        if (musicCursor != null) musicCursor.close();
        // Sorted once here by name, so getView positions follow the alphabetical order.
        Collections.sort(this.owner.songs, new GenreNameComparator(this, owner));

    }

    public int getCount() {
        return owner.songs.size();
    }

    public Object getItem(int position) {
        return owner.songs.get(position);
    }

    public long getItemId(int position) {
        // Uses the genre id as the row id, so the id follows the genre rather than its position.
        return ((SongItem) owner.songs.get(position)).getId();
    }

    /**
     * Rows are recycled through the holder stored in the view's tag; owner.holder is overwritten
     * with the holder of the row being bound.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        //map to genre row layout
        if (convertView == null) {
            //inflate
            LayoutInflater inflater = (LayoutInflater) owner.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated only when the list has no recycled view to hand back.
            convertView = inflater.inflate
                    (R.layout.single_row_pager, parent, false
                    );
            //create the view holder
            owner.holder = new GenreItemHolder(owner, convertView);
            convertView.setTag(owner.holder);
        } else {
            owner.holder = (GenreItemHolder) convertView.getTag();
        }
        // Set on every bind, not only on inflation, since a recycled row keeps whatever was set on
        // it before.
        owner.holder.nameView.setTypeface(owner.orkneyTypeface);
        // Genres show no number, so that view of the shared row layout is hidden.
        owner.holder.numberingView.setVisibility(View.GONE);

        //get genre using position
        SongItem currSong = (SongItem) owner.songs.get(position);
        //show the genre name
        owner.holder.nameView.setText(currSong.getTitle());

        return convertView;
    }

    /**
     * Fragment that supplies the context, typeface, holder slot and songs list this adapter uses.
     */
    final GenreListFragment owner;
}
