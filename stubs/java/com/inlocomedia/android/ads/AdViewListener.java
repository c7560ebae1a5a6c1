/** Stand-in for the In Loco Media ads SDK: only the members this app calls. */
package com.inlocomedia.android.ads;

public abstract class AdViewListener {
    public void onAdViewReady(AdView adView) {
    }

    public void onAdLeftApplication(AdView adView) {
    }

    public void onAdError(AdView adView, AdError adError) {
    }
}
