package drarizo.music.play.free;

import android.view.View;

/**
 * Forwards the click to drawer with the value 5.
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
        player.drawer.openDrawer(5);
    }
}
