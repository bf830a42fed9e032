// Stand-in for the Android support library's FragmentManager: attaches the fragments of one
// activity and passes the activity's resume, pause and destroy on to them.
package android.support.v4.app;

import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final AppCompatActivity activity;
    final List<Fragment> fragments = new ArrayList<>();
    boolean resumed;

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    void attach(Fragment fragment) {
        fragment.activity = activity;
        fragments.add(fragment);
        fragment.onAttach(activity);
        fragment.onAttach((android.content.Context) activity);
    }

    void detach(Fragment fragment) {
        if (fragments.remove(fragment) && resumed) fragment.onPause();
        fragment.onDetach();
    }

    public void dispatchResume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) fragment.onResume();
    }

    public void dispatchPause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(fragments)) fragment.onPause();
    }

    public void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(fragments)) detach(fragment);
    }
}
