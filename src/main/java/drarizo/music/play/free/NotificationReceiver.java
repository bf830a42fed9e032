/*
 * Carries out commands sent from the playback notification, read from the "notification" extra and
 * compared without regard to case: next, previous, a play/pause toggle and close. The toggle
 * pauses when the service reports playing. Otherwise, unless the boolean extra "t" is true, it
 * restarts the current song by id, refreshes the notification, broadcasts "music.myplayer.play"
 * and stores playback=true in the "State" preferences. Close resets playback, Progress and start
 * in those preferences, then stops the service and kills the process.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;


class NotificationReceiver extends BroadcastReceiver {

	final MusicService service;

	NotificationReceiver(MusicService serve) {

		service = serve;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String command = intent.getStringExtra("notification");

		if (command != null) {

			if (command.equalsIgnoreCase("next")) {
				service.playNext();
			}

			else if (command.equalsIgnoreCase("previous")) {
				service.playPrevious();
			}

			else if (command.equalsIgnoreCase("play")) {

			

				if (service.isPlaying) {
					service.isPlaying = false;
					service.pauseSong();
					service.showNotification();

				} else {

					// With "t" true, a paused service stays paused and nothing is broadcast.
					boolean t = intent.getBooleanExtra("t", false);
					if (t == false) {

						service.playSong(service.songList.get(
						service.position).getId());

						// The flag and the broadcast tell listeners that playback started.
						service.isPlaying = true;

						service.showNotification();

						Intent broadcastIntent = new Intent();
						broadcastIntent.setAction("music.myplayer.play");
						broadcastIntent.putExtra("play", true);
						
						service.sendBroadcast(broadcastIntent);

						SharedPreferences.Editor editor = service.getSharedPreferences(
								"State", Context.MODE_PRIVATE).edit();
						editor.putBoolean("playback", true);
						editor.commit();
					}

				}

			} else if (command.equalsIgnoreCase("close")) {

				SharedPreferences.Editor editor = service.getSharedPreferences(
						"State", Context.MODE_PRIVATE).edit();

				editor.putBoolean("playback", false);
				editor.putInt("Progress", 0);
				editor.putBoolean("start", false);

				editor.commit();

				service.stopSelf();
				android.os.Process.killProcess(android.os.Process.myPid());
				android.os.Process.killProcess(android.os.Process.myPid());

			}

		}

	}

}
