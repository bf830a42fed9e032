/*
 * Shows the equalizer settings screen. onCreate wires the switch, the bass and virtualizer seek
 * bars and the preset list to separate listener classes, then fills presetNames from a platform
 * Equalizer. onPause saves the switch state to the "State" preferences as equalizerState 1 or 0.
 * onResume restores the switch and, when it is on, the saved preset name and both bar positions.
 * The platform equalizer is released in onDestroy.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

import drarizo.music.play.drarizo.free.R;

public class Equalizer extends Activity {
	String[] labels = { "adil", "shadow", "player" };
	ListView presetList;
	/**
	 * Filled in onCreate after the adapter is built but before the list receives it.
	 */
	ArrayList presetNames;
	TextView txtView;
	TextView presetView;
	android.media.audiofx.Equalizer equalizer;
	SeekBar bassBar, virtualizerBar;
	TextView bassLabel, virtualizerLabel;
	PresetAdapter adapter;
	Switch equalizerSwitch;
	Typeface typeface;
	RelativeLayout headingStrip;
	TextView headingView;
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.fade_in, R.anim.zoom_out_exit);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.equalizer);
		//Buttons and initialisation
		equalizerSwitch = (Switch) findViewById(R.id.switch1);
		equalizerSwitch.setOnCheckedChangeListener(new BassCheckListener(this));
		adapter = new PresetAdapter(Equalizer.this);
		typeface = Typeface.createFromAsset(getAssets(), "SofiaProLight.otf");
		headingStrip = (RelativeLayout) findViewById(R.id.headingStrip);
		headingStrip.setBackgroundColor(Color.WHITE);
		headingStrip.getBackground().setAlpha(80);
		headingView = (TextView) findViewById(R.id.heading);
		headingView.setTypeface(typeface);
		txtView = (TextView) findViewById(R.id.txt);
		txtView.setTypeface(typeface);
		presetView = (TextView) findViewById(R.id.selectedPreset);
		presetView.setTypeface(typeface);
		bassLabel = (TextView) findViewById(R.id.tvBass);
		presetList = (ListView) findViewById(R.id.presetListView);
		bassLabel.setTypeface(typeface);
		virtualizerLabel = (TextView) findViewById(R.id.tvVirtualizer);
		virtualizerLabel.setTypeface(typeface);
		bassBar = (SeekBar) findViewById(R.id.bassBar);
		virtualizerBar = (SeekBar) findViewById(R.id.virtualizerBar);
		// Created with priority 0 on audio session 0, the global output mix, before the preset
		// loop below reads its presets.
		equalizer = new android.media.audiofx.Equalizer(0, 0);
		bassBar.setOnSeekBarChangeListener(new BassSeekListener(Equalizer.this));
		virtualizerBar.setOnSeekBarChangeListener(new VirtualizerSeekListener(Equalizer.this));
		presetNames = new ArrayList();
		//for each preset add the name
		for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
			presetNames.add(equalizer.getPresetName(i));
		}
		presetList.setAdapter(adapter);
		presetList.setOnItemClickListener(new PresetClickListener(Equalizer.this));
	}
	@Override
	protected void onPause() {
		super.onPause();
		//If the user enables the equalizer record this
		if (equalizerSwitch.isChecked()) {
			SharedPreferences sp = getSharedPreferences("State", MODE_PRIVATE);
			SharedPreferences.Editor ed = sp.edit();
			ed.putInt("equalizerState", 1);
			ed.commit();
		}
		else {
			SharedPreferences sp = getSharedPreferences("State", MODE_PRIVATE);
			SharedPreferences.Editor ed = sp.edit();
			ed.putInt("equalizerState", 0);
			ed.commit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the native audio effect, so the field must not be used after this.
		equalizer.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sp = getSharedPreferences("State", MODE_PRIVATE);
		Log.e("multi", sp.getInt("equalizerState", 0) + " eq State");
		// A missing key reads as 0, so on first launch the switch is off and no preset name is
		// shown.
		if (sp.getInt("equalizerState", 0) == 0)
			equalizerSwitch.setChecked(false);
		else {
			equalizerSwitch.setChecked(true);
			// The stored int preset index is cast to short for getPresetName, and preset 0 is used
			// when none is saved.
			presetView.setText(equalizer.getPresetName((short) sp.getInt("preset", 0)));
		}
		if (sp.getInt("equalizerState", 0) == 1) {
			// Bar positions are restored only when the equalizer is on; bass defaults to 85 and
			// virtualizer to 0 when nothing is saved.
			bassBar.setProgress(sp.getInt("bass", 85));
			virtualizerBar.setProgress(sp.getInt("virtualizer", 0));
		}
	}
}
