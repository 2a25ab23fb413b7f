// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only what Charger calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
