/*
 * A Runnable that reposts itself every second on the handler it was given. Once the service's
 * player is prepared, each run saves the playback offset in pausedPosition. Only when the
 * "playback" preference is true does it also pass the percent, duration and position to
 * updateSeekbar.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

class ProgressUpdater implements Runnable
{
    final MusicService service;
    Handler handler;

    ProgressUpdater(MusicService service,Handler handler)
    {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        // Before the player is prepared, a run only reposts itself, so the loop continues until
        // the handler's callbacks are removed.
        if (service.prepared) {
            service.pausedPosition = service.player.getCurrentPosition();
            // For example, at 30000 ms of 120000 ms the two values are 30 and 120, which gives 25
            // percent.
            double percentageD = service.player.getCurrentPosition()/1000;
            double totalD = service.player.getDuration()/1000;

            SharedPreferences preferences = service.getSharedPreferences("State", Context.MODE_PRIVATE);

            boolean showNotify = preferences.getBoolean("playback", false);

            if (showNotify) {
                service.updateSeekbar(service.getApplicationContext(), (int)((percentageD/totalD)*100), service.player.getDuration(), service.player.getCurrentPosition());
            }
        }

        // Reposting at the end keeps the cycle going whether or not this run did any work.
        handler.postDelayed(this,1000);
    }
}
