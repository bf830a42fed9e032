package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Toggles playback and tells listeners the new state through the "play" extra.
 */
class PlayPauseReceiver extends BroadcastReceiver {

	final MusicService service;

	PlayPauseReceiver(MusicService serve) {

		service = serve;

	}

	@Override
	public void onReceive(Context context, Intent intent) {


		// isPlaying is changed before the broadcast, so the extra carries the new state.
		if (service.isPlaying) {

			service.isPlaying = false;
			service.pauseSong();

			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction("music.myplayer.play");
			broadcastIntent.putExtra("play", service.isPlaying);

			service.sendBroadcast(broadcastIntent);

		}

		else {

			// Set before playSong, so the broadcast below tells the screens that playback is on.
			service.isPlaying = true;

			service.playSong(service.songList.get(service.position).getId());

		
			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction("music.myplayer.play");
			broadcastIntent.putExtra("play", service.isPlaying);

			service.sendBroadcast(broadcastIntent);

		}
	}

}
