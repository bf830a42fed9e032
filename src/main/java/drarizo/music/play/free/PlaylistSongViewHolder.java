/*
 * Caches the title, artist and number text views of one playlist song row so the adapter can
 * refill a recycled row, and keeps the owning PlayList.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class PlaylistSongViewHolder {

	 TextView titleView;
	 TextView artistView;
	 TextView numberView;
	final PlayList playList;

	PlaylistSongViewHolder(PlayList pl, View convertView) {
		playList = pl;
		artistView = (TextView) convertView.findViewById(R.id.songArtist);
		numberView = (TextView) convertView.findViewById(R.id.numbering);

		titleView = (TextView) convertView.findViewById(R.id.songsTitle);

	}

}
