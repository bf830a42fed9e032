package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * After a delete, reloads the service's active list and moves position to the song that was
 * playing.
 */
class DeleteSongReceiver extends BroadcastReceiver
{
    final MusicService service;

    DeleteSongReceiver(MusicService service)
    {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent data)
    {
        Log.e("sh"," del receive");
        // With no list loaded there is no playing song whose place to keep.
        if (service.songList.isEmpty()) return;

        // The id is captured before reloading, because the reload replaces songList and the index
        // may shift.
        long id = service.songList.get(service.position).getId();

        SharedPreferences prefs = service.getSharedPreferences("State", Context.MODE_PRIVATE);

        // The stored "list" value chooses which source is reloaded; an unknown value leaves songList
        // unchanged.
        String listType = prefs.getString("list", "");

        if(listType.equalsIgnoreCase("all")) {

            service.loadAllSongs();
            service.preferences = service.getSharedPreferences("State", Context.MODE_PRIVATE);
        }

        else if(listType.equalsIgnoreCase("album")) {

            service.loadAlbumSongs();
        }

        else if(listType.equalsIgnoreCase("artist")) {

            service.loadArtistSongs();
        }

        else if(listType.equalsIgnoreCase("genre")) {

            service.loadGenreSongs();
        }

        else if(listType.equalsIgnoreCase("playlist")) {
            service.loadPlaylistSongs();
        }

        else if(listType.equalsIgnoreCase("search")) {
            service.loadSearchResults();
        }

        // find the previously playing song in the reloaded list
        for (int i = 0; i < service.songList.size(); i++) {
            if (id == service.songList.get(i).getId()) {
                service.position = i;

                SharedPreferences.Editor editor = service.getSharedPreferences("State", Context.MODE_PRIVATE).edit();
                Log.e("sh", i + " delpos");
                editor.putInt("position", i);
                // Saves the new index so screens reading "State" show the right song.
                editor.commit();
            }
        }
    }
}
