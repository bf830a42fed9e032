/*
 * Applies a tapped preset: shows its name, stores its index as preset in the State preferences,
 * then broadcasts updateEqualizer.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

class PresetClickListener implements AdapterView.OnItemClickListener {
    final Equalizer equalizer;

    PresetClickListener(Equalizer equalizer) {
        this.equalizer = equalizer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is cast to short and used as the preset index, so the third row asks
        // for preset 2.
        equalizer.presetView.setText(equalizer.equalizer.getPresetName((short) position));
        SharedPreferences sharedPreferences = equalizer.getSharedPreferences("State", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("preset", position);
        // commit finishes the write before the broadcast below is sent.
        editor.commit();
        Intent intent = new Intent();
        intent.setAction("updateEqualizer");
        equalizer.sendBroadcast(intent);
    }
}
