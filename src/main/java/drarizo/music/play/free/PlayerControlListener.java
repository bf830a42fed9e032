/*
 * Each click only opens the right-hand panel of the player's drawer; no playback state changes.
 */
package drarizo.music.play.free;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the player's drawer on the right.
 */
class PlayerControlListener implements View.OnClickListener
{
    final MusicPlayback player;

    PlayerControlListener(MusicPlayback player)
    {
        this.player = player;
    }

    @Override
    public void onClick(View view)
    {
        player.drawer.openDrawer(Gravity.RIGHT);
    }
}
