/*
 * On click, starts the Equalizer activity from the playback screen with a custom zoom-out and
 * fade-out transition.
 */
package drarizo.music.play.free;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import drarizo.music.play.drarizo.free.R;

class OpenEqualizerListener implements View.OnClickListener
{
    final MusicPlayback player;
    OpenEqualizerListener(MusicPlayback player)
    {
        this.player = player;
    }

    @Override
    public void onClick(View view)
    {
        // The bundle carries the enter and exit animations and applies only because it is passed
        // to startActivity.
        Bundle options = ActivityOptions.makeCustomAnimation(player, R.anim.zoom_out, R.anim.fade_out).toBundle();

        player.startActivity(new Intent(player,Equalizer.class), options);
    }
}
