/*
 * Toggles the activity's multi-select flag and button icon, then broadcasts "updateList" with
 * updateLayout set to "multiSelect" so that receivers can redraw their lists. The broadcast goes
 * out on both turns of the toggle, and MainPagerListener switches the flag off again on any page
 * change.
 */
package drarizo.music.play.free;

import android.content.Intent;
import android.view.View;

import drarizo.music.play.drarizo.free.R;

class MultiSelectClickListener implements View.OnClickListener {

    final MainActivity activity;

    MultiSelectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {


        if (!activity.multiSelectOn) {
            activity.multiSelectOn = true;
            activity.multiSelectButton.setImageResource(R.drawable.ic_keyboard_arrow_up_white_36dp);

        } else {
            activity.multiSelectButton.setImageResource(R.drawable.ic_done_all);

            activity.multiSelectOn = false;
        }

        Intent intent = new Intent();
        intent.setAction("updateList");
        intent.putExtra("updateLayout", "multiSelect");

        activity.sendBroadcast(intent);
    }


}
