/*
 * Builds the dialog for naming a new playlist, styling its title, name field and both buttons with
 * one typeface. The buttons hand off to CreatePlaylistClickListener and
 * CancelPlaylistClickListener. onAttach must run before onCreateDialog so the typeface is ready.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

public class AddPlaylistDialog extends DialogFragment {

	Typeface typeface;
	TextView titleView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach( activity);
		// Loaded on attach because attach comes before onCreateDialog in the fragment lifecycle,
		// so every view styled below can use it.
		typeface = Typeface.createFromAsset(getActivity().getAssets() , "orkney.light.otf");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity( ) , R.style.MyCustomTheme);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View v = inflater.inflate(R.layout.add_playlist_dialog , null);

		titleView = (TextView)v.findViewById(R.id.dialogTitle);
		titleView.setTypeface( typeface );
		EditText name = (EditText) v.findViewById(R.id.etPlaylistName);
		name.setTypeface(typeface);
		// An alpha of 100 out of 255 leaves the field's background about 40 percent opaque.
		name.getBackground( ).setAlpha( 100 );
		Button create = (Button) v.findViewById(R.id.bcreatePlaylist);
		create.setTypeface(typeface);
		Button cancel = (Button) v.findViewById(R.id.cancel);
		cancel.setTypeface(typeface);
		// The listener keeps the EditText itself, so it reads the typed name at click time rather
		// than now.
		create.setOnClickListener(new CreatePlaylistClickListener( this , name));
		cancel.setOnClickListener( new CancelPlaylistClickListener( this ));
		builder.setView(v );
		Dialog dialog = builder.create();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

		// Together with FLAG_DIM_BEHIND, added below, this darkens whatever is behind the dialog
		// at half strength.
		lp.dimAmount=0.5f;
		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		return	dialog; 
	}

}
