/*
 * Keeps MusicPlayback's isPlaying flag and its play button icon in line with the "play" boolean
 * extra of each broadcast received.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import drarizo.music.play.drarizo.free.R;

class PlayStateReceiver extends BroadcastReceiver
{
    final MusicPlayback player;

    PlayStateReceiver(MusicPlayback player)
    {
        super();
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        boolean pause = intent.getBooleanExtra("play",false);
        Log.e("multi",pause+" received");

        // A missing "play" extra counts as false. While playing, the button shows the pause icon,
        // which is the action a tap would take.
        if(intent.getBooleanExtra("play",false))
        {
            player.isPlaying = true;
            player.playButton.setImageResource(R.drawable.pause);
        }
        else
        {
            player.isPlaying = false;
            player.playButton.setImageResource(R.drawable.play_track);
        }

    }
}
