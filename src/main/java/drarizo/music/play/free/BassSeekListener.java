/*
 * Saves each bass slider position under bass in the State preferences, then sends an
 * updateEqualizer broadcast.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;

class BassSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Equalizer equalizer;

    BassSeekListener(Equalizer equalizer) {
        this.equalizer = equalizer;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        SharedPreferences sharedPreferences = equalizer.getSharedPreferences("State", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("bass", progress);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value when the broadcast below goes out.
        editor.apply();
        Intent intent = new Intent();
        intent.setAction("updateEqualizer");
        equalizer.sendBroadcast(intent);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
