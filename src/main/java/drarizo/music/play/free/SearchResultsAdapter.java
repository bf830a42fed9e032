/*
 * Backs the search result list. The constructor loads every device audio track into
 * search.results, sorted by title, while displayedSongs starts empty, so no rows show until
 * SongFilter publishes matches. SongFilter reads search.results and swaps its matches into
 * displayedSongs; getCount and getView read only that list. Each row shows the title, the artist
 * and a one-based number in the Search screen's typeface.
 */
package drarizo.music.play.free;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class SearchResultsAdapter extends ArrayAdapter {

    final Search search;
    List displayedSongs;
    List matchedSongs;
    SearchViewHolder holder;
    int layoutResId;
    Filter filter = new SongFilter(this);

    public SearchResultsAdapter(Search search, Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.search = search;
        // loadSongs runs before displayedSongs is assigned and touches only search.results, which
        // must already be a list. It appends to that list rather than replacing it.
        loadSongs();
        this.displayedSongs = new ArrayList<SongItem>();
        layoutResId = textViewResourceId;
        matchedSongs = new ArrayList();
    }

    public void loadSongs() {
        ContentResolver resolver = this.search.getContentResolver();
        // Queries every column of every audio row.
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            cursor.moveToFirst();
            // Column indexes are looked up once before the loop; getColumnIndex returns -1 for a
            // column that is missing.
            int titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
            int artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
            int albumIdColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);

            do {
                long thisId = cursor.getLong(idColumn);
                String thisTitle = cursor.getString(titleColumn);
                String thisArtist = cursor.getString(artistColumn);
                String thisAlbumId = cursor.getString(albumIdColumn);

                this.search.results.add(new SongItem(thisId, thisTitle, thisArtist, thisAlbumId));
            }
            while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        // Titles are compared with String.compareTo, so the order is case-sensitive: "Zebra" sorts
        // before "apple".
        Collections.sort(search.results, new TitleComparator(this));
        Log.e("multi", search.results.size() + " ");

    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public int getCount() {
        // Counts only the filtered list, not the items held by the ArrayAdapter base, so the
        // number of rows follows displayedSongs.
        return this.displayedSongs.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the ID, so an item's ID changes whenever the filtered list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View cView, ViewGroup parent) {
        // A new row view gets a holder stored as its tag, and a recycled view hands its holder
        // back, so findViewById runs once per view.
        if (cView == null) {
            LayoutInflater inflater = (LayoutInflater) this.search.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cView = inflater.inflate(this.layoutResId, null);
            this.holder = new SearchViewHolder(this, cView);
            cView.setTag(this.holder);
        } else {
            this.holder = (SearchViewHolder) cView.getTag();
        }
        holder.title.setTypeface(this.search.typeface);
        holder.title.setText(((SongItem) this.displayedSongs.get(position)).getTitle());
        holder.artist.setText(((SongItem) this.displayedSongs.get(position)).getArtist());
        holder.artist.setTypeface(this.search.typeface);
        // Numbering is one-based, so position 0 shows "1".
        holder.numbering.setText("" + (position + 1));
        holder.numbering.setTypeface(this.search.typeface);

        return cView;
    }


}
