/*
 * Handles a tap on a playlist row. It maps the tapped name to its MediaStore id, appends the
 * dialog's songIds to that playlist, shows a toast naming the playlist and closes the dialog.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class PlaylistClickListener implements AdapterView.OnItemClickListener
{
    final AddToPlaylistDialog dialog;

    PlaylistClickListener(AddToPlaylistDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The id is found by name, so when two playlists share a name, the one in the query's
        // first row receives the songs.
        long plId = Long.parseLong(dialog.getPlaylistId((String)dialog.playlistNames.get(position)));

        dialog.addSongsToPlaylist(plId,dialog.songIds, dialog.getActivity());

        Toast.makeText(dialog.getActivity(),"Song Added To "+dialog.playlistNames.get(position),Toast.LENGTH_SHORT).show();

        dialog.dismiss();
    }
}
