package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Flips between pause and resume each time a broadcast arrives, with service.isPlaying deciding
 * which.
 */
class PlayToggleReceiver extends BroadcastReceiver {

	final MusicService service;

	PlayToggleReceiver(MusicService Service) {
		service = Service;

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (service.isPlaying) {

			service.pauseSong();
			service.isPlaying = false;
		}

		else {

			// Resumes from pausedPosition on the existing player instead of reloading the track.
			service.player.seekTo(service.pausedPosition);
			
			service.player.start();

				service.isPlaying = true;
				service.showNotification();

				Intent broadcastIntent = new Intent();
				broadcastIntent.setAction("music.myplayer.play");
				broadcastIntent.putExtra("play", true);

				service.sendBroadcast(broadcastIntent);

				// Only the resume branch writes "playback"; the pause branch leaves the stored
				// flag as it was.
				SharedPreferences.Editor editor = service.getSharedPreferences(
						"State", Context.MODE_PRIVATE).edit();
				editor.putBoolean("playback", true);
				editor.commit();

			

		}
	}

}
