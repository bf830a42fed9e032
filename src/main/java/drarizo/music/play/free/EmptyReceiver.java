/*
 * A receiver tied to a MusicService whose onReceive has an empty body, so every broadcast it gets
 * is ignored.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class EmptyReceiver extends BroadcastReceiver
{
    final MusicService service;

    EmptyReceiver(MusicService service)
    {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {

    }
}
