// Stand-in for Amazon's ad SDK (no ad network): the ad that a listener is told about.
package com.amazon.device.ads;

public interface Ad {
}
