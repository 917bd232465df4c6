// Stand-in for Amazon's ad SDK (no ad network): targeting options of a request.
package com.amazon.device.ads;

public class AdTargetingOptions {
}
