/*
 * Removes the rows picked in multi-select mode from the open playlist. It gathers the song ids at
 * every selectedPositions slot not equal to -1 and deletes the matching members of playlist
 * playlistId in one IN query. It then reloads the songs and binds a new adapter. With nothing
 * selected it only shows a toast.
 */
package drarizo.music.play.free;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class RemoveFromPlaylistListener implements View.OnClickListener {

	final PlayList playList;

	RemoveFromPlaylistListener(PlayList pl) {

		playList = pl;
	}

	@Override
	public void onClick(View view) {

		ArrayList<String> songsToDelete = new ArrayList<String>();

		for (int i = 0; i < playList.selectedPositions.length; i++) {

			if (playList.selectedPositions[i] != -1) {

				songsToDelete.add(String.valueOf(playList.songs.get(
						playList.selectedPositions[i]).getId()));
			}

		}

		if (songsToDelete.size() > 0) {

			ContentResolver resolver = playList.getContentResolver();

			Uri uri;
			try {
				uri = MediaStore.Audio.Playlists.Members.getContentUri(
						"external", playList.playlistId);

				String[] arr = new String[songsToDelete.size()];

				for (int k = 0; k < arr.length; k++) {

					arr[k] = songsToDelete.get(k);

				}

				// Builds one placeholder per id: three ids give "?,?,?", so the clause reads _id
				// IN (?,?,?) and arr supplies the values.
				String s = "";

				for (int k = 0; k < songsToDelete.size(); k++) {
					if (k == songsToDelete.size() - 1) {
						s += "?";
					} else {
						s += "?,";
					}

				}
				Log.e("multi", "tracks deleted=" + resolver.delete(uri, "_id IN (" + s + ") ", arr));

			} catch (Exception e) {

				e.printStackTrace();
			}

			playList.songs = new ArrayList<Song>();
			playList.loadSongs();
			playList.adapter = new PlaylistSongsAdapter(playList);
			playList.listView.setAdapter(null);
			playList.listView.setAdapter(playList.adapter);

			Toast.makeText(playList.getApplicationContext(),
					" Removed From Playlist ", Toast.LENGTH_SHORT).show();

		} else {

			Toast.makeText(playList.getApplicationContext(),
					" No Item Selected ", Toast.LENGTH_SHORT).show();

		}

	}

}
