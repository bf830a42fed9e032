/*
 * Saves each virtualizer slider position under virtualizer in the State preferences, then
 * broadcasts updateEqualizer, the same action the bass slider sends.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;

class VirtualizerSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Equalizer equalizer;

    VirtualizerSeekListener(Equalizer equalizer) {
        this.equalizer = equalizer;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        SharedPreferences sharedPreferences = equalizer.getSharedPreferences("State", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("virtualizer", progress);
        // apply saves in the background, but the in-memory value is already updated when the
        // broadcast below goes out.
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
