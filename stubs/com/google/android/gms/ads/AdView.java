// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: Charger only declares a field of it.
package com.google.android.gms.ads;

public class AdView {
}
