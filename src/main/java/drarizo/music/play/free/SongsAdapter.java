/*
 * Renders a list of SongItem objects as rows that show a one-based number, the title and the
 * artist. The two typefaces are loaded from assets once, in the constructor. Rows are recycled
 * through a SongViewHolder stored as each view's tag. The list is kept by reference rather than
 * copied, so changes made to it elsewhere show up after a notify call.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import drarizo.music.play.drarizo.free.R;

public class SongsAdapter extends BaseAdapter {
    Context context;
    ArrayList songs;
    LayoutInflater inflater;
    SongViewHolder holder;
    Typeface regularTypeface, lightTypeface;

    public SongsAdapter(Context applicationContext, ArrayList songs1) {
        context = applicationContext;
        songs = songs1;
        // Both fonts are loaded once here, so getView only has to apply them to each row.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        lightTypeface = Typeface.createFromAsset(context.getAssets(), "SofiaProLight.otf");
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "orkney.regular.otf");
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating against the parent with attachToRoot set to false gives the row proper
            // layout params; the list attaches the row itself.
            convertView = inflater.inflate(R.layout.music_playback_songs, parent, false);
            holder = new SongViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (SongViewHolder) convertView.getTag();
        }
        holder.songTitle.setTypeface(regularTypeface);
        holder.songArtist.setTypeface(lightTypeface);
        holder.numbering.setTypeface(lightTypeface);
        // The cast requires every element of songs to be a SongItem.
        holder.songTitle.setText(((SongItem)songs.get(position)).getTitle());
        // Position 0 is shown as "1".
        holder.numbering.setText("" + (position + 1));
        holder.songArtist.setText(((SongItem)songs.get(position)).getArtist());
        return convertView;
    }
}
