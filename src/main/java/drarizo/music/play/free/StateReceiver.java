/*
 * Pauses or resumes the service's player on broadcasts whose "state" extra is pause or play,
 * compared without regard to case. Resuming continues the existing player from pausedPosition and
 * marks the service playing. It also refreshes the notification, broadcasts "music.myplayer.play"
 * with play true and stores playback=true in the "State" preferences. The pause branch only calls
 * pauseSong.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

class StateReceiver extends BroadcastReceiver {

	final MusicService service;

	
	StateReceiver(MusicService serve) {

		service = serve;
	}

	
@Override
public void onReceive(Context context, Intent intent) {
	Log.e("multi", intent.getStringExtra("state"));
	if (intent.getStringExtra("state").equalsIgnoreCase("pause")) {

		service.pauseSong();
	} else if (intent.getStringExtra("state").equalsIgnoreCase("play")) {

		// Seeking before start resumes from pausedPosition rather than from wherever the player
		// last stopped.
		service.player.seekTo(service.pausedPosition);
		
		service.player.start();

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
      
  }
