/*
 * On each broadcast, refreshes MusicPlayback's title and artist text and its album art for the
 * current song. The current index comes from "position" in the "State" preferences, so that value
 * must be saved before the broadcast arrives. The nextPressed and prevPressed flags pick a left or
 * right slide animation for the two text views.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import drarizo.music.play.drarizo.free.R;

class PlaybackStateReceiver extends BroadcastReceiver
{
    final MusicPlayback player;

    PlaybackStateReceiver(MusicPlayback player)
    {
        super();
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {

        SharedPreferences preferences = player.getSharedPreferences("State", Context.MODE_PRIVATE);

        // Defaults to 0 when no position is stored. The index must fall inside player.songs, or
        // the get calls below throw.
        player.currentPosition = preferences.getInt("position", 0);

        Animation animation = null;

        // nextPressed takes precedence if both flags are set; if neither is set, the text changes
        // without animation.
        if (player.nextPressed) {
            animation = AnimationUtils.loadAnimation(player, R.anim.text_title_left);
        } else if (player.prevPressed) {
            animation = AnimationUtils.loadAnimation(player, R.anim.text_title_right);
        }

        if (animation != null && player.artistNameText != null) {
            player.artistNameText.startAnimation(animation);
        }

        if (animation != null && player.songNameText != null) {
            player.songNameText.startAnimation(animation);
        }

        player.artistNameText.setText(player.songs.get(player.currentPosition).getArtist());
        player.songNameText.setText(player.songs.get(player.currentPosition).getTitle());

        // Album art is looked up by the song's id, not by its list position.
        player.loadAlbumArt(player.songs.get(player.currentPosition).getId());

    }
}
