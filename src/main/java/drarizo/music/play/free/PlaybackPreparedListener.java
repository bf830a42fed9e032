/*
 * Starts the MediaPlayer once it is prepared and moves playback to the service's saved
 * pausedPosition.
 */
package drarizo.music.play.free;

import android.media.MediaPlayer;

class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener
{
    final MusicService service;

    PlaybackPreparedListener(MusicService service)
    {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        mp.start();
        // The seek restores the saved offset in milliseconds. Setting prepared afterwards lets
        // ProgressUpdater start reading the player's position.
        mp.seekTo(service.pausedPosition);
        service.prepared=true;
    }
}
