// Stand-in for the B4A Phone library's PhoneEvents: listens for the phone-state broadcast and raises
// <event>_phonestatechanged(state, incoming number, intent).
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
	private BroadcastReceiver receiver;
	private Context context;

	public void InitializeWithPhoneState(final BA ba, String eventName, Phone.PhoneId phoneId) {
		final String sub = eventName.toLowerCase(BA.cul) + "_phonestatechanged";
		StopListening();
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				IntentWrapper iw = new IntentWrapper();
				iw.setObject(intent);
				String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
				ba.raiseEvent(PhoneEvents.this, sub, intent.getStringExtra(TelephonyManager.EXTRA_STATE), number == null ? "" : number, iw);
			}
		};
		context = ba.context;
		context.registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), Context.RECEIVER_EXPORTED);
	}

	public void StopListening() {
		if (receiver != null)
			context.unregisterReceiver(receiver);
		receiver = null;
	}
}
