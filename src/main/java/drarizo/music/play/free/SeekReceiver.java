/*
 * Seeks the service's player to the "time" value in the "seekB" bundle extra. It also stores that
 * value in pausedPosition, so the next prepare resumes from there.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class SeekReceiver extends BroadcastReceiver
{
    final MusicService service;

    SeekReceiver(MusicService service)
    {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle =intent.getBundleExtra("seekB");
        // The broadcast must carry the "seekB" bundle; a missing "time" key reads as 0, which
        // seeks to the start.
        int time = bundle.getInt("time");
        service.player.seekTo(time);
        service.pausedPosition = time;
    }
}
