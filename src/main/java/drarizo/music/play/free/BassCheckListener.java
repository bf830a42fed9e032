/*
 * Reacts to the bass switch by logging the stored bass level; it changes no settings itself.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

class BassCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Equalizer equalizer;

    BassCheckListener(Equalizer equalizer) {
        this.equalizer = equalizer;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        // Only turning the switch on does anything; turning it off is ignored.
        if (b) {
            SharedPreferences sharedPreferences = equalizer.getSharedPreferences("State", Context.MODE_PRIVATE);
            // The logged value defaults to 85 when no bass level has been saved yet.
            Log.e("multi", "bass on" + sharedPreferences.getInt("bass", 85));
        }
    }
}
