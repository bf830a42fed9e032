/*
 * On every broadcast it receives, reruns the MusicService's audio effect setup, calling initBass
 * and then initEqualizer.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ServiceRefreshReceiver extends BroadcastReceiver
{
    final MusicService service;

    ServiceRefreshReceiver(MusicService service)
    {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        service.initBass();
        service.initEqualizer();
    }
}
