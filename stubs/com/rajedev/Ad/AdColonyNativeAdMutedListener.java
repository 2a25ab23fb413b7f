// Stand-in for the AdColony ad SDK, which is not rebuilt here.
package com.rajedev.Ad;

public interface AdColonyNativeAdMutedListener {
    void onAdColonyNativeAdMuted(AdColonyNativeAdView adView, boolean isAudioMuted);
}
