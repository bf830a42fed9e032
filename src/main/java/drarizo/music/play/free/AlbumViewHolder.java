/*
 * Holds an album together with the three text views of one inflated list row, looked up once so a
 * recycled row can be refilled without searching its views again.
 */
package drarizo.music.play.free;

import android.view.View;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

class AlbumViewHolder {

	 TextView titleView;
	 TextView artistView;
	 TextView numberView;
	final Album album;

	AlbumViewHolder(Album a, View convertView) {

		album = a;
		titleView = (TextView) convertView.findViewById(R.id.songsTitle);

		numberView = (TextView) convertView.findViewById(R.id.numbering);
		artistView = (TextView) convertView.findViewById(R.id.songArtist);

	}


}
