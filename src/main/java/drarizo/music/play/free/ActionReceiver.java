/*
 * Turns a broadcast's "action" extra into a track change on the shared MusicService: "next", in
 * any letter case, skips forward, and every other value steps back.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


class ActionReceiver extends BroadcastReceiver {

	final MusicService service;

	ActionReceiver(MusicService serve) {

		service = serve;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String msg = intent.getStringExtra("action");

		if (msg.equalsIgnoreCase("next")) {

			service.playNext();
		} else {

			service.playPrevious();
		}
	}

}
