/*
 * Opens the Search activity, passing a zoom-out enter animation and a fade-out exit animation as
 * activity options.
 */
package drarizo.music.play.free;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import drarizo.music.play.drarizo.free.R;

class SearchClickListener implements View.OnClickListener {
    final MainActivity activity;


    SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        //launch search activity

        Intent intent = new Intent(activity, Search.class);
        // makeCustomAnimation takes the enter animation first and the exit animation second.
        Bundle transitionBundle = ActivityOptions.makeCustomAnimation(activity, R.anim.zoom_out, R.anim.fade_out).toBundle();
        activity.startActivity(intent, transitionBundle);
    }

}
