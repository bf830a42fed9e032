/*
 * Holds a playlist row's name TextView (id itemName), so PlaylistAdapter can rebind recycled rows
 * without calling findViewById again.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class PlaylistViewHolder
{
    final AddToPlaylistDialog dialog;
    TextView nameText;

    PlaylistViewHolder(AddToPlaylistDialog dialog,View view)
    {
        this.dialog = dialog;
        nameText = (TextView)view.findViewById(R.id.itemName);

    }
}
