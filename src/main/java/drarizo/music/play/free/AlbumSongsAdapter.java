/*
 * Shows an Album's songs as rows with a track number, title and artist, all in the album's
 * typeface. Each new row view stores an AlbumViewHolder in its tag, and a recycled view reuses
 * that holder instead of looking its views up again. Every getView call also stores the holder it
 * binds in album.holder, so that field points at the last row bound.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import drarizo.music.play.drarizo.free.R;

class AlbumSongsAdapter extends BaseAdapter
{
    final Album album;

    AlbumSongsAdapter(Album album)
    {
        super();
        this.album = album;
    }

    @Override
    public int getCount()
    {
        return album.songs.size();
    }

    @Override
    public Object getItem(int i) {
        return album.songs.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The row id is the song's own id, not its list position.
        return album.songs.get(i).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater) album.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.single_row_songs,parent,false);
            album.holder = new AlbumViewHolder(album,view);
            view.setTag(album.holder);
        }

        else
        {
            album.holder = (AlbumViewHolder) view.getTag();
        }

        album.holder.titleView.setTypeface(album.typeface);
        album.holder.titleView.setText(album.songs.get(position).getTitle());
        album.holder.numberView.setTypeface(album.typeface);
        // Track numbers are 1-based, so position 0 shows "1".
        album.holder.numberView.setText((position+1)+"");
        album.holder.artistView.setTypeface(album.typeface);
        album.holder.artistView.setText(album.songs.get(position).getArtist());

        return view;
    }
}
