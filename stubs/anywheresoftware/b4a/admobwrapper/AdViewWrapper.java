// Stand-in for the B4A AdMob library's AdViewWrapper, with no ad network: a plain placeholder view
// that answers LoadAd with <event>_receivead, or <event>_failedtoreceivead when it has no unit id.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public static final String SIZE_BANNER = "320x50", SIZE_IAB_MRECT = "300x250";
	private BA ba;
	private String eventName, adUnitId;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		Initialize2(ba, eventName, adUnitId, SIZE_BANNER);
	}

	public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.adUnitId = adUnitId;
		TextView v = new TextView(ba.context);
		v.setText("Ad " + size);
		v.setGravity(Gravity.CENTER);
		v.setBackgroundColor(Color.rgb(255, 213, 79));
		v.setTextColor(Color.BLACK);
		setObject(v);
	}

	public void LoadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			// Any non-empty unit id counts as a received ad; no request is made.
			if (adUnitId == null || adUnitId.length() == 0)
				ba.raiseEvent(this, eventName + "_failedtoreceivead", "No ad unit id");
			else
				ba.raiseEvent(this, eventName + "_receivead");
		});
	}
}
