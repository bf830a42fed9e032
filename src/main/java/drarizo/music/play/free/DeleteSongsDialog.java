/*
 * Asks the user to confirm deleting a set of songs, passed as the "idList" string-list argument.
 * onAttach copies the ids into idList and into the String array songIds. DeleteConfirmListener
 * uses idList to count placeholders and binds songIds as selection arguments, so the two must
 * match in length and order. onCreateDialog wires the confirm and cancel buttons to their
 * listeners and dims the screen behind the dialog.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import drarizo.music.play.drarizo.free.R;

public class DeleteSongsDialog extends DialogFragment{

    Button deleteButton,cancelButton;
    TextView messageText;
    Typeface typeface;
    ArrayList idList;
    Dialog dialog;
    /**
     * The same ids as idList, held as an array so they can be passed directly as selection
     * arguments to ContentResolver.delete.
     */
    String[] songIds;

    @Override
    public void onAttach(Activity activit) {
        super.onAttach(activit);

        idList = new ArrayList();
        idList= getArguments().getStringArrayList("idList");
        songIds = new String[idList.size()];

        // The loop copies by index, so songIds[i] equals idList.get(i) for every i.
        for(int i=0;i<songIds.length;i++)
        {
            songIds[i]= (String) idList.get(i);
        }

        typeface = Typeface.createFromAsset(getActivity().getAssets(),"orkney.light.otf");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyCustomTheme);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.multi_select_delete_dialog,null);

        deleteButton = (Button)view.findViewById(R.id.button2);
        cancelButton = (Button)view.findViewById(R.id.button);
        messageText = (TextView)view.findViewById(R.id.textView);


        deleteButton.setTypeface(typeface);
        cancelButton.setTypeface(typeface);
        messageText.setTypeface(typeface);

        // Each listener keeps a reference to this fragment, which it uses to reach the ids, the
        // activity and dismiss().
        deleteButton.setOnClickListener(new DeleteConfirmListener(this));

        cancelButton.setOnClickListener(new DeleteCancelListener(this));

        builder.setView(view);

        dialog = builder.create();

        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();

        // Half-strength dimming; it takes effect only with the FLAG_DIM_BEHIND flag added below.
        wlmp.dimAmount = (float) 0.5;

        dialog.getWindow().setAttributes(wlmp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return dialog;
    }
}
