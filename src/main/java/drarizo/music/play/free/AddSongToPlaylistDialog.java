package drarizo.music.play.free;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Adds the one song given as the "id" argument to the playlist picked from the list.
 */
public class AddSongToPlaylistDialog extends AddToPlaylistDialog {
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Set after super.onCreate so it wins; holds the one id as text, e.g. 42 becomes "42".
        songIds = new ArrayList();
        songIds.add(String.valueOf(getArguments().getLong("id")));
    }
}
