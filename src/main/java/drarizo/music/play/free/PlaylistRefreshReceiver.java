/*
 * On any broadcast, reloads the playlist's songs into a new list and binds a new adapter, so the
 * screen shows the playlist's current contents.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

class PlaylistRefreshReceiver extends BroadcastReceiver {

	final PlayList playList;

	PlaylistRefreshReceiver(PlayList pl) {

		playList = pl;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		playList.songs = new ArrayList<Song>();
		playList.loadSongs();
		playList.adapter = new PlaylistSongsAdapter(playList);
		playList.listView.setAdapter(playList.adapter);

	}

}
