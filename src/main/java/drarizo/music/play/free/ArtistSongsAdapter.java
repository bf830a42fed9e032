/*
 * Adapts the Artist screen's songs for a ListView. Count, items and ids all read artist.songs
 * directly, so the Artist must reload that list before notifyDataSetChanged can show a change.
 * Each row view is inflated once, and later uses take its cached ArtistSongHolder back from the
 * view's tag.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import drarizo.music.play.drarizo.free.R;

/**
 * Lists the artist's songs with a number, title and artist per row.
 */
class ArtistSongsAdapter extends BaseAdapter {
    final Artist artist;

    ArtistSongsAdapter(Artist artist) {
        this.artist = artist;
    }

    @Override
    public int getCount() {
        return artist.songs.size();
    }

    @Override
    public Object getItem(int i) {
        return artist.songs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every element must be a SongItem, or the cast throws. The row id is the song's media id.
        return ((SongItem) artist.songs.get(i)).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A null view means there is no recycled row to use. A recycled row keeps its holder in
        // its tag, which avoids findViewById on each bind.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) artist.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.single_row_songs, parent, false);
            artist.holder = new ArtistSongHolder(artist, view);
            view.setTag(artist.holder);
        } else {
            artist.holder = (ArtistSongHolder) view.getTag();
        }
        SongItem song = (SongItem) artist.songs.get(position);
        artist.holder.titleView.setTypeface(artist.typeface);
        artist.holder.titleView.setText(song.getTitle());
        artist.holder.numberView.setTypeface(artist.typeface);
        // Numbers count from 1, so position 0 shows "1".
        artist.holder.numberView.setText((position + 1) + "");
        artist.holder.artistView.setTypeface(artist.typeface);
        artist.holder.artistView.setText(song.getArtist());
        return view;
    }
}
