/*
 * Feeds a Genre activity's songs to a list, one single_row_songs row per SongItem showing its
 * title, artist and a number counted from one.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import drarizo.music.play.drarizo.free.R;

class GenreSongAdapter extends BaseAdapter {
    final Genre genre;

    GenreSongAdapter(Genre genre) {
        this.genre = genre;
    }

    @Override
    public int getCount() {
        return genre.songs.size();
    }

    @Override
    public Object getItem(int position) {
        return genre.songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the song's own id, so the list's click callbacks receive the SongItem id rather
        // than the position.
        return ((SongItem) genre.songs.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) genre.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_row_songs, parent, false);
            // The holder is kept as the row's tag, so a recycled row skips the view lookups, and
            // also in genre.holder, which is overwritten on every call.
            genre.holder = new GenreSongHolder(genre, convertView);
            convertView.setTag(genre.holder);
        } else {
            genre.holder = (GenreSongHolder) convertView.getTag();
        }
        genre.holder.titleView.setTypeface(genre.typeface);
        genre.holder.titleView.setText(((SongItem) genre.songs.get(position)).getTitle());
        genre.holder.numberingView.setTypeface(genre.typeface);
        genre.holder.artistView.setTypeface(genre.typeface);
        // Numbers rows from one: position 0 shows "1", position 9 shows "10".
        genre.holder.numberingView.setText(position + 1 + "");
        genre.holder.artistView.setText(((SongItem) genre.songs.get(position)).getArtist());
        return convertView;
    }
}
