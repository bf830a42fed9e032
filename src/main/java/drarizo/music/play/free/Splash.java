/*
 * Shows the splash title and version, requests the app's permissions with request code 1 and
 * starts a SplashLoader thread alongside that request; onRequestPermissionsResult turns the answer
 * into permissionGranted.
 */
package drarizo.music.play.free;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

//splash screen, requests permissions and starts the loader thread
public class Splash extends AppCompatActivity {
    TextView titleView, versionView;
    Typeface typeface;
    /**
     * Starts false and is only ever set from the permission callback.
     */
    boolean permissionGranted = false;

    @Override
    public void finish() {
        super.finish();
        // Fade transition when the splash closes.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //getting permissions
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        typeface = Typeface.createFromAsset(getAssets(), "angelicwar.ttf");
        titleView = (TextView) findViewById(R.id.splashText);
        versionView = (TextView) findViewById(R.id.splashVer);
        titleView.setTypeface(typeface);
        versionView.setTypeface(typeface);
        titleView.setText("SHADOW PLAYER");
        versionView.setText("Version 1.5");
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.CHANGE_CONFIGURATION,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.VIBRATE
        };
        // Request code 1 is the only code onRequestPermissionsResult handles; results for any
        // other code are ignored.
        ActivityCompat.requestPermissions(this, permissions, 1);
        // Starts at the same time as the permission dialog; the loader waits until permissionGranted
        // is set.
        Thread thread = new Thread(new SplashLoader(this));
        thread.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only grantResults[0], the answer for READ_EXTERNAL_STORAGE as the first
                // requested entry, is checked; refusals of the others do not change
                // permissionGranted, and an empty array, as when the request is interrupted,
                // leaves it false.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = true;
                    Log.e("scroll", " "+permissionGranted+" permission");
                }
                return;
            }

        }
    }
}
