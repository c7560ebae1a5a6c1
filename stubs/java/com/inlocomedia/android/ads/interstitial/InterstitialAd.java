/** Stand-in for the In Loco Media ads SDK: only the members this app calls. */
package com.inlocomedia.android.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        listener = interstitialAdListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdReady(this));
    }

    /**
     * Reports only opened; it never reports closed, as the real SDK does.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdOpened(this));
    }

    public void destroy() {
    }
}
