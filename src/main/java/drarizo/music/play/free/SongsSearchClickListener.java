/*
 * Starts the Search activity from the songs fragment with a slide-in-left and slide-out-left
 * transition.
 */
package drarizo.music.play.free;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import drarizo.music.play.drarizo.free.R;

class SongsSearchClickListener implements View.OnClickListener {

    final SongsFragment fragment;

    SongsSearchClickListener(SongsFragment fragment) {

        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {

        Intent i = new Intent(fragment.getActivity(), Search.class);
        // makeCustomAnimation takes the enter animation first and the exit animation second. The
        // resulting bundle takes effect only through the options argument of startActivity.
        Bundle transitionBundle =
                ActivityOptions.makeCustomAnimation(fragment.getActivity(), R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
        fragment.getActivity().startActivity(i, transitionBundle);

    }
}
