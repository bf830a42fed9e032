/*
 * Shares the songs marked in SongsFragment as audio files through the system chooser. It counts
 * the marked slots, builds a matching "_id IN (?,?,...)" selection and fills the arguments with
 * song IDs. It then queries MediaStore for each file's path and ID. Each path becomes a file URI
 * in an ACTION_SEND_MULTIPLE intent; when the query returns no rows, a toast is shown instead.
 */
package drarizo.music.play.free;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

class ShareClickListener implements View.OnClickListener {

    final SongsFragment fragment;

    ShareClickListener(SongsFragment songsFragment) {
        this.fragment = songsFragment;
    }

    @Override
    public void onClick(View v) {
        List<SongItem> multiSelectedSongs = new ArrayList<SongItem>();
        int cnt = 0;
        // The count sizes the argument array, which must hold exactly one value per "?" in the
        // selection.
        for (int i = 0; i < fragment.selectedPositions.length; i++) {
            if (fragment.selectedPositions[i] != -1) {
                cnt++;
            }
        }
        String[] selectedSongs = new String[cnt];

        String plchldr = "";
        // For three marked songs this builds "?,?,?", giving "_id IN (?,?,?) " after the next
        // line.
        for (int k = 0; k < selectedSongs.length; k++) {
            if (k == selectedSongs.length - 1) {
                plchldr = plchldr + "?";
            } else {
                plchldr = plchldr + "?,";
            }
        }
        plchldr = "_id IN (" + plchldr + ") ";

        int j = 0;
        // Here the slot index i itself picks the song from fragment.songs. j advances only on
        // marked slots, so the arguments fill the array from the front. selectedNames is sized
        // together with selectedPositions, so both share one length.
        for (int i = 0; i < fragment.selectedNames.length; i++) {
            if (fragment.selectedPositions[i] != -1) {
                selectedSongs[j] = String.format(String.valueOf(((SongItem) fragment.songs.get(i)).getId()));
                Log.e("multi", selectedSongs[j]);
                j++;
            }
        }

        // Only the file path and ID are fetched, since those are all the share needs.
        String[] projection = {
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media._ID,
        };

        Cursor cursor = fragment.getActivity().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                plchldr,
                selectedSongs,
                null, null);
        // Rows come back in whatever order MediaStore returns, which need not match the list
        // order.
        if (cursor != null && cursor.moveToFirst()) {
            cursor.moveToFirst();
            int pathCol = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            int idCol = cursor.getColumnIndex(MediaStore.Audio.Media._ID);

            do {
                long thisId = cursor.getLong(idCol);
                String thisPath = cursor.getString(pathCol);
                // Artist and album fields are left empty because only the path and ID are needed.
                multiSelectedSongs.add(new SongItem(thisId, thisPath, "", ""));
            }
            while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        ArrayList<Uri> uris = new ArrayList<Uri>();
        // the title slot of each item holds the file path here
        for (int i = 0; i < multiSelectedSongs.size(); i++) {
            uris.add(Uri.parse("file:///" + ((SongItem) multiSelectedSongs.get(i)).getTitle()));
        }
        // The check uses rows actually returned, so marked IDs with no MediaStore row are skipped,
        // and an empty result shows the toast.
        if (multiSelectedSongs.size() > 0) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("audio/*");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            fragment.getActivity().startActivity(Intent.createChooser(shareIntent, "Share Sound File"));
        } else {
            Toast.makeText(fragment.getActivity(), " No Item Selected", Toast.LENGTH_SHORT).show();
        }
    }

}
