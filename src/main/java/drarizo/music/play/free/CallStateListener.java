/*
 * Turns phone call state changes into app broadcasts. It uses the Context held by the CallListener
 * that constructs it. When the phone rings (state 1) or is off-hook (state 2), it sends
 * "call.listener" with state "pause", which lets a receiver pause playback during calls.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.PhoneStateListener;

class CallStateListener extends PhoneStateListener
{

	final CallListener callListener;

	CallStateListener(CallListener calllistener)
	{
		this.callListener = calllistener;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber)
	{
		switch (state)
		{
		case 0:
		{
			// Each case catches and drops every exception, so a failing preference read or
			// broadcast never propagates out of the telephony callback.
			try
			{
				Intent intent = new Intent();
				intent.setAction("music.play_pause");
				SharedPreferences preferences = callListener.context
						.getSharedPreferences("State", Context.MODE_PRIVATE);
				boolean flag = preferences.getBoolean("playback", false);
			}
			catch (Exception exception)
			{
			}

			break;
		}
		// Ringing.
		case 1:
		{
			try
			{
				Intent intent = new Intent();
				intent.setAction("call.listener");
				intent.putExtra("state", "pause");
				callListener.context.sendBroadcast(intent);

			}
			catch (Exception exception)
			{
			}
			break;
		}
		// Off-hook, meaning a call is active or being dialled; it sends the same pause broadcast
		// as ringing.
		case 2:
		{
			try
			{
				Intent intent = new Intent();
				intent.setAction("call.listener");
				intent.putExtra("state", "pause");
				callListener.context.sendBroadcast(intent);
			}
			catch (Exception exception)
			{
			}
			break;

		}
		}

	}
}
