// Stand-in for the AdColony ad SDK, which is not rebuilt here: the listeners only pass it on.
package com.rajedev.Ad;

public class AdColonyNativeAdView {
}
