// Stand-in for Amazon's ad SDK (no ad network): a plain placeholder view that answers loadAd with
// onAdLoaded, or with onAdFailedToLoad when no app key is registered.
package com.amazon.device.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdLayout extends TextView implements Ad {
	private AdListener listener;
	private boolean loading, destroyed;

	public AdLayout(Activity activity, AdSize size) {
		super(activity);
		setText("Ad " + size.width + "x" + size.height);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(255, 167, 38));
		setTextColor(Color.BLACK);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean loadAd(AdTargetingOptions options) {
		if (destroyed)
			return false;
		loading = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			loading = false;
			if (destroyed)
				return;
			if (AdRegistration.appKey == null)
				listener.onAdFailedToLoad(this, new AdError("No app key"));
			else
				listener.onAdLoaded(this, new AdProperties());
		});
		return true;
	}

	public boolean isAdLoading() {
		return loading;
	}

	public boolean collapseAd() {
		return false;
	}

	public void destroy() {
		destroyed = true;
	}
}
