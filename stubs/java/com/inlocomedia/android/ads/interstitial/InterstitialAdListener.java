/** Stand-in for the In Loco Media ads SDK: only the members this app calls. */
package com.inlocomedia.android.ads.interstitial;

import com.inlocomedia.android.ads.AdError;

public abstract class InterstitialAdListener {
    public void onAdReady(InterstitialAd ad) {
    }

    public void onAdError(InterstitialAd ad, AdError adError) {
    }

    public void onAdOpened(InterstitialAd ad) {
    }

    public void onAdClosed(InterstitialAd ad) {
    }

    public void onAdLeftApplication(InterstitialAd ad) {
    }
}
