// Stand-in for the AdColony ad SDK, which is not rebuilt here.
package com.rajedev.Ad;

public interface AdColonyNativeAdListener {
    void onAdColonyNativeAdStarted(boolean isVideo, AdColonyNativeAdView adView);

    void onAdColonyNativeAdFinished(boolean hasAutoDismissed, AdColonyNativeAdView adView);
}
