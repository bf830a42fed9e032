/*
 * Handles "updateList" broadcasts for SongsFragment through two optional string extras. When
 * update is "true" in any case, the song list is replaced and reloaded. When updateLayout is
 * "multiSelect", multi-select mode is toggled: the list's tap handler, the action bar's visibility
 * and the button icon are swapped. One broadcast can carry both extras, and the reload is handled
 * first.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import drarizo.music.play.drarizo.free.R;

class SongsUpdateReceiver extends BroadcastReceiver {
    final SongsFragment fragment;

    SongsUpdateReceiver(SongsFragment songsFragment) {
        this.fragment = songsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("in", "received");
        String update = intent.getStringExtra("update");
        String updateLayout = intent.getStringExtra("updateLayout");
        if (update != null) {
            if (update.equalsIgnoreCase("true")) {
                // A new list is needed because loadSongs appends; reusing the old one would repeat
                // every song.
                fragment.songs = new ArrayList();
                fragment.loadSongs();
                fragment.songAdapter.notifyDataSetChanged();
            }
        }

        if (updateLayout != null) {
            if (updateLayout.equalsIgnoreCase("multiSelect")) {
                // Turning the mode on resets both selection arrays to the current song count with
                // every slot at -1, so earlier marks are dropped. Turning it off leaves the arrays
                // as they are.
                if (!fragment.multiSelectMode) {
                    Toast.makeText(context, "Multi-select Mode", Toast.LENGTH_SHORT).show();
                    fragment.selectedPositions = new int[fragment.songs.size()];

                    fragment.selectedNames = new String[fragment.songs.size()];
                    for (int i = 0; i < fragment.songs.size(); i++) {
                        fragment.selectedNames[i] = "abc";
                    }
                    for (int i = 0; i < fragment.songs.size(); i++) {
                        fragment.selectedPositions[i] = -1;
                    }
                    // From here on, taps go to multiSelectItemListener instead of starting
                    // playback through the fragment's onItemClick.
                    fragment.songList.setOnItemClickListener(fragment.multiSelectItemListener);
                    fragment.multiSelectBar.setVisibility(View.VISIBLE);
                    fragment.multiSelectMode = true;
                    fragment.multiSelectButton.setImageResource(R.drawable.ic_keyboard_arrow_up_white_36dp);
                } else {
                    Toast.makeText(context, "Multi-select Off", Toast.LENGTH_SHORT).show();
                    fragment.songList.setOnItemClickListener(fragment);
                    fragment.multiSelectBar.setVisibility(View.GONE);
                    fragment.multiSelectMode = false;
                    fragment.multiSelectButton.setImageResource(R.drawable.ic_done_all);
                }

            }
        }
    }
}
