// Stand-in for the AdColony ad SDK, which is not rebuilt here.
package com.rajedev.Ad;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
