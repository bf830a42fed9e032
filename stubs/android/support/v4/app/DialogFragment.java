// Stand-in for the Android support library's DialogFragment: a fragment that shows the dialog
// built by onCreateDialog and dismisses it.
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    private Dialog dialog;
    private FragmentManager manager;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        manager.attach(this);
        dialog = onCreateDialog(null);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        if (manager != null) manager.detach(this);
    }
}
