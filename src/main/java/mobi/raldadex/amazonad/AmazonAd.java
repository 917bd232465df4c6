/*
 * Wraps a fixed 320x50 ad banner view as an event-raising object for a B4A activity. Initialize
 * must run first: it creates the layout, stores the BA and lowercased event prefix, attaches the
 * listener and sets the app key. The listener turns each ad callback into a B4A event named by
 * that prefix plus a suffix, raised only when a matching sub exists. The other methods pass
 * straight through to the layout or to the global registration settings.
 */
package mobi.raldadex.amazonad;

import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;

@BA.Author("Alex Morgan")
@BA.ShortName("mwAmazonAds")
@BA.Version(1.0f)
@BA.ActivityObject
public class AmazonAd extends ViewWrapper<AdLayout> {
	private BA ba;
	private String eventName;

	/**
	 * Reads ba and eventName at call time, so it depends on Initialize having stored both before
	 * the layout is given this listener.
	 */
	AdListener listener = new AdListener() {

		@Override
		public void onAdCollapsed(Ad ad) {
			// Forwards to the AdLayout overload with the wrapped layout, not the Ad it was given.
			onAdCollapsed(getObject());
		}

		// This overload and the AdLayout onAdExpanded overload carry no override; the Ad overloads
		// hand on to them.
		public void onAdCollapsed(AdLayout adLayout) {
			if (ba.subExists(eventName + "_adcollapsed")) {
				ba.raiseEvent(AmazonAd.this, eventName + "_adcollapsed");
			}
		}

		@Override
		public void onAdDismissed(Ad ad) {
			if (ba.subExists(eventName + "_addismissed")) {
				ba.raiseEvent(AmazonAd.this, eventName + "_addismissed");
			}
		}

		@Override
		public void onAdExpanded(Ad ad) {
			onAdExpanded(getObject());
		}

		public void onAdExpanded(AdLayout adLayout) {
			if (ba.subExists(eventName + "_adexpanded")) {
				ba.raiseEvent(AmazonAd.this, eventName + "_adexpanded");
			}
		}

		@Override
		public void onAdFailedToLoad(Ad ad, AdError error) {
			if (ba.subExists(eventName + "_adfailedtoload")) {
				// The failure message is the event's only argument.
				ba.raiseEvent(AmazonAd.this, eventName + "_adfailedtoload", error.getMessage());
			}

		}

		@Override
		public void onAdLoaded(Ad ad, AdProperties adProperties) {

			if (ba.subExists(eventName + "_adloaded")) {
				ba.raiseEvent(AmazonAd.this, eventName + "_adloaded");
			}

		}
	};

	public void Initialize(BA ba, String EventName, String AppKey) {

		setObject(new AdLayout(ba.activity, AdSize.SIZE_320x50));
		this.ba = ba;
		// Lowercased with B4A's culture so the names built from it end in the lowercase suffixes
		// checked below.
		this.eventName = EventName.toLowerCase(BA.cul);

		// Set after ba and eventName so no callback can see them unset.
		getObject().setListener(listener);

		setAppKey(AppKey);

	}

	public void EnableLogging(boolean Enable) {
		AdRegistration.enableLogging(Enable);
	}

	public void EnableTesting(boolean Enable) {
		AdRegistration.enableTesting(Enable);
	}

	public void setAppKey(String AppKey) {
		try {
			AdRegistration.setAppKey(AppKey);
		} catch (Exception e) {
			// Any exception is logged under the "B4A" tag and swallowed, so Initialize still
			// completes with the listener attached.
			Log.e("B4A", "Exception thrown: " + e.toString());
		}

	}

	public void LoadAd() {
		AdTargetingOptions adOptions = null;
		getObject().loadAd(adOptions);

	}

	public boolean CollapseAd() {
		return getObject().collapseAd();
	}

	public void Destroy() {
		getObject().destroy();
	}

	public boolean isAdLoading() {
		return getObject().isAdLoading();
	}

}
