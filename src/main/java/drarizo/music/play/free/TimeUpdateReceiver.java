/*
 * Copies the current time, total time and percentage from a broadcast's "Bundle" extra into
 * MusicPlayback. It then sets the progress bar and writes both times as text through
 * TimeFormatter.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class TimeUpdateReceiver extends BroadcastReceiver
{
    final MusicPlayback player;

    TimeUpdateReceiver(MusicPlayback player)
    {
        super();
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The broadcast must carry this bundle; any missing int key reads as 0.
        Bundle bundle = intent.getBundleExtra("Bundle");

        player.currentTime = bundle.getInt("CURRENT_TIME");
        player.duration = bundle.getInt("TOTAL_TIME");
        player.progress = bundle.getInt("PERCENTAGE");

        player.progressBar.setProgress(player.progress);

        // A new TimeFormatter is created on every broadcast and stored on the player.
        player.timeFormatter = new TimeFormatter();

        player.totalTimeText.setText(player.timeFormatter.formatTime(player.duration));
        player.currentTimeText.setText(player.timeFormatter.formatTime(player.currentTime));
    }
}
