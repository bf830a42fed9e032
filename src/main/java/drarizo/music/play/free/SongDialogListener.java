/*
 * On click, opens an OptionsDialogFragment for the song now shown in MusicPlayback, passing that
 * song's id as the "songId" argument.
 */
package drarizo.music.play.free;

import android.os.Bundle;
import android.view.View;

class SongDialogListener implements View.OnClickListener
{
    final MusicPlayback player;

    SongDialogListener(MusicPlayback player)
    {
        this.player = player;
    }

    @Override
    public void onClick(View view)
    {
        OptionsDialogFragment dialogFragment= new OptionsDialogFragment();

        Bundle bundle = new Bundle();
        // currentPosition must be a valid index into player.songs, or the get call throws.
        bundle.putLong("songId",player.songs.get(player.currentPosition).getId());
        dialogFragment.setArguments(bundle);

        dialogFragment.show(player.getFragmentManager(),"dialog");
    }
}
