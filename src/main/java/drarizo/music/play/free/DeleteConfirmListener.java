/*
 * Deletes the dialog's selected songs from the external MediaStore audio table and shows a toast.
 * It then broadcasts an "updateList" action so listeners can reload, and dismisses the dialog. It
 * uses idList to count placeholders and songIds for the bound values; DeleteSongsDialog.onAttach
 * fills both with the same ids in the same order.
 */
package drarizo.music.play.free;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class DeleteConfirmListener implements View.OnClickListener
{
    final DeleteSongsDialog fragment;

    DeleteConfirmListener(DeleteSongsDialog fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String queryValues = "";

        // one placeholder per selected song id
        for(int i=0;i<fragment.idList.size();i++)
        {
            if (i == fragment.idList.size() - 1) {
                queryValues = queryValues + "?";
            }

            else {
                queryValues = queryValues + "?,";
            }
        }

        // For example, three ids give "_id IN (?,?,?) ", and the three strings in songIds are
        // bound in that order.
        String where = MediaStore.Audio.Media._ID + " IN ("+queryValues+") ";

        int deletedCount = fragment.getActivity().getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, where, fragment.songIds);
        // The toast appears whatever deletedCount is, including zero.
        Toast.makeText(fragment.getActivity(), "Songs Deleted", Toast.LENGTH_SHORT).show();

        Log.e("multi", deletedCount + " ");

        Intent intent = new Intent();
        intent.setAction("updateList");
        intent.putExtra("update", "true");
        // The extra "update" is sent as the string "true", not as a boolean.
        fragment.getActivity().sendBroadcast(intent);

        fragment.dismiss();
    }
}
