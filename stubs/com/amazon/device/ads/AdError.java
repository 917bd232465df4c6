// Stand-in for Amazon's ad SDK (no ad network): why an ad failed to load.
package com.amazon.device.ads;

public class AdError {
	private final String message;

	public AdError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
