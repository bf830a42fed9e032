package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

/**
 * Maps the "action" extra to track skipping.
 */
class ActionReceiver extends BroadcastReceiver {

	final MusicService service;

	ActionReceiver(MusicService serve) {

		service = serve;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String msg = intent.getStringExtra("action");

		// Any value other than "next" goes to previous; a missing extra makes msg null and this
		// call throws.
		if (msg.equalsIgnoreCase("next")) {

			try {

				service.next();
			} catch (IOException e) {

				e.printStackTrace();
			}
		} else {

			try {
				service.previous();
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
	}

}
