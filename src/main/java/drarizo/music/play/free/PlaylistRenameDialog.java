/*
 * Shows a themed dialog with a title, a name field and two buttons for renaming one MediaStore
 * playlist. onAttach reads the playlist ID from the "playlistId" argument and loads the font
 * before onCreateDialog builds the view, so the arguments must be set before the fragment is
 * shown. The rename button hands control to RenameConfirmListener, which calls renamePlaylist with
 * the typed name. The cancel button uses RenameCancelListener, which only dismisses.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

public class PlaylistRenameDialog extends DialogFragment {

    Button cancelButton;
    Button renameButton;
    TextView dialogTitle;
    EditText playlistNameField;
    Dialog dialog;
    Typeface typeface;
    String playlistId;
    private final Uri playlistUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;

    /**
     * Rewrites the NAME column of the playlist row whose _ID equals id, through the content
     * resolver. The ID is passed as a bound selection argument. If no row matches, nothing
     * changes, and the returned row count is not checked.
     */
    public void renamePlaylist(Context context, String name, long id) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        String where = MediaStore.Audio.Playlists._ID + " =? ";
        String[] whereVal = {Long.toString(id)};
        values.put(MediaStore.Audio.Playlists.NAME, name);
        resolver.update(playlistUri, values, where, whereVal);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getArguments() must be non-null here. The stored string is later parsed to a long by the
        // confirm listener, so it must hold a number.
        playlistId = getArguments().getString("playlistId");
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "orkney.light.otf");
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // typeface is used below, so it depends on onAttach having loaded it first.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyCustomTheme);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.rename_playlist, null);
        cancelButton = (Button) dialogView.findViewById(R.id.cancel);
        renameButton = (Button) dialogView.findViewById(R.id.bRename);
        playlistNameField = (EditText) dialogView.findViewById(R.id.etPlaylistName);
        dialogTitle = (TextView) dialogView.findViewById(R.id.dialogTitle);
        dialogTitle.setTypeface(typeface);
        playlistNameField.setTypeface(typeface);
        // An alpha of 100 out of 255 makes the field's background partly see-through.
        playlistNameField.getBackground().setAlpha(100);
        renameButton.setTypeface(typeface);
        cancelButton.setTypeface(typeface);
        renameButton.setOnClickListener(new RenameConfirmListener(this));
        cancelButton.setOnClickListener(new RenameCancelListener(this));

        builder.setView(dialogView);
        dialog = builder.create();
        // Dims the screen behind the dialog to half strength; adding FLAG_DIM_BEHIND is what makes
        // dimAmount take effect.
        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
        wlmp.dimAmount = 0.5f;
        dialog.getWindow().setAttributes(wlmp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }
}
