/*
 * On each broadcast, logs its "state" extra, keeps the latest context and registers one shared
 * CallStateListener with the telephony service for call-state changes.
 */
package drarizo.music.play.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CallListener extends BroadcastReceiver {
	Context context;
	TelephonyManager telephonyManager;
	private final PhoneStateListener listener = new CallStateListener(this);

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		Log.e("multi", intent.getStringExtra("state"));
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
	}
}
