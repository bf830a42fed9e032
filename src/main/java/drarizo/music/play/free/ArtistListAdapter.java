/*
 * Loads every artist from the external MediaStore artists table into the fragment's artists list,
 * sorts it by name, and serves it to the fragment's ListView. Each artist is stored as a Song that
 * holds the artist id and name, with empty strings for the other two fields. getView reuses row
 * views through an ArtistRowHolder kept in each view's tag, and it also leaves that holder in the
 * fragment's currentRowHolder field.
 */
package drarizo.music.play.free;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collections;

import drarizo.music.play.drarizo.free.R;

class ArtistListAdapter extends BaseAdapter {

    final ArtistsFragment fragment;

    /**
     * The constructor does the whole load, so the fragment must create its artists list before
     * building this adapter.
     */
    ArtistListAdapter(ArtistsFragment fragment) {
        this.fragment = fragment;
        String name;
        Cursor cursor;
        ContentResolver contentresolver = fragment.context.getContentResolver();
        // Only _id and artist are read below; the album and track counts are fetched but not used.
        String as[] = {
                "_id", "number_of_albums", "artist", "number_of_tracks"
        };
        cursor = contentresolver.query(
                MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, as, null, null, null);

        // A null cursor or an empty table adds nothing, so the list stays empty and the ListView
        // shows no rows.
        if (cursor == null || cursor.moveToFirst() == false) {
        } else {
            long artistId;
            int idIndex;
            int artistIndex;
            cursor.moveToFirst();
            artistIndex = cursor.getColumnIndex("artist");
            idIndex = cursor.getColumnIndex("_id");
            do {
                artistId = cursor.getLong(idIndex);
                name = cursor.getString(artistIndex);
                fragment.artists.add(new Song(artistId, name, "", ""));
            } while (cursor.moveToNext());

        }
        if (cursor != null) cursor.close();

        // Sorting after the load makes adapter positions follow name order, and
        // ArtistsFragment.onItemClick depends on that same order when it looks up a tapped row.
        Collections.sort(fragment.artists, new ArtistNameComparator(this,
                fragment));
    }

    public int getCount() {
        return fragment.artists.size();
    }

    public Object getItem(int i) {
        return fragment.artists.get(i);
    }

    public long getItemId(int i) {
        // The row id is the MediaStore artist _id that was stored in the Song.
        return ((Song) fragment.artists.get(i)).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater layoutinflater = (LayoutInflater) fragment.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(R.layout.single_row_pager, viewGroup,
                    false);
            fragment.currentRowHolder = new ArtistRowHolder(fragment, view);
            view.setTag(fragment.currentRowHolder);
        } else {
            fragment.currentRowHolder = (ArtistRowHolder) view.getTag();
        }

        fragment.currentRowHolder.numberView.setTypeface(fragment.lightTypeface);
        // Positions start at 0, so the first row shows "| 1 |" and the tenth shows "| 10 |".
        fragment.currentRowHolder.numberView.setText("| " + (position + 1) + " |");
        fragment.currentRowHolder.nameView.setTypeface(fragment.lightTypeface);
        fragment.currentRowHolder.nameView
                .setText(((Song) fragment.artists.get(position)).getName());

        return view;
    }

}
