// Stand-in for Amazon's ad SDK (no ad network): the app key and the logging and testing switches.
package com.amazon.device.ads;

public class AdRegistration {
	static String appKey;
	static boolean logging, testing;

	public static void setAppKey(String key) {
		if (key == null || key.length() == 0)
			throw new IllegalArgumentException("The app key is empty");
		appKey = key;
	}

	public static void enableLogging(boolean enable) {
		logging = enable;
	}

	public static void enableTesting(boolean enable) {
		testing = enable;
	}
}
