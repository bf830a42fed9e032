/*
 * Builds a dimmed options dialog for one song whose id arrives in the "songId" argument, listing
 * Share, Add To Playlist, Set As Ringtone and Sleep Timer. onCreate runs first: it creates the
 * adapter, reads the id and loads the typeface that onCreateDialog and the adapter use. Clicks on
 * the list go to OptionsItemClickListener, which acts on songId and dismisses this fragment.
 */
package drarizo.music.play.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

public class OptionsDialogFragment extends DialogFragment {

	AlertDialog dialog;
	ListView list;
	TextView heading;
	ImageView image;
	View separator;
	
	Typeface typeface;
	OptionsAdapter adapter;
	
    /**
     * Order matters, because the click listener picks the action by list position, 0 to 3,
     * matching these entries.
     */
    String[] options = {"Share", "Add To Playlist", "Set As Ringtone", "Sleep Timer"};
	
	long songId;
	@Override
	public void onCreate(Bundle savedInstancesState) {
		
		super.onCreate(savedInstancesState);
		adapter = new OptionsAdapter(this);
		// Callers must set an arguments bundle holding a "songId" long before showing the dialog;
		// a missing key reads as 0.
		songId = getArguments().getLong("songId");
		typeface = Typeface.createFromAsset(getActivity().getAssets(), "SofiaProLight.otf");
	}
	
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstancesState) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyCustomTheme);
		
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog, null);
		image = (ImageView) view.findViewById(R.id.img);
		image.setImageResource(R.drawable.snow_new);
		heading = (TextView) view.findViewById(R.id.dialogHeading);
		heading.setText("OPTIONS");
		heading.setTypeface(typeface);
		separator = (View) view.findViewById(R.id.separate);
		separator.setBackgroundColor(Color.WHITE);
		list = (ListView) view.findViewById(R.id.dialogList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new OptionsItemClickListener(this));
		
		builder.setView(view);
		dialog = builder.create();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Sets a half-strength dim behind the dialog, applied through its window once the dialog
		// exists.
		params.dimAmount = 0.5f;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		
		return dialog;
		
	}
	
}
