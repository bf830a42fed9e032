/*
 * Shows the about screen by loading its layout and giving the details, name and version text the
 * font from the bundled SofiaProLight.otf asset.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

public class About extends Activity {
	Typeface typeface;
	TextView detailsText;
	TextView nameText;
	TextView versionText;
	@Override
	public void finish() {
		super.finish();
		// Runs right after super.finish() so that closing the screen slides it out to the right
		// instead of using the default transition.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		typeface = Typeface.createFromAsset(getAssets(), "SofiaProLight.otf");
		detailsText = (TextView) findViewById(R.id.details);
		nameText = (TextView) findViewById(R.id.name);
		versionText = (TextView) findViewById(R.id.version);
		detailsText.setTypeface(typeface);
		versionText.setTypeface(typeface);
		nameText.setTypeface(typeface);
	}
}
