/** Stand-in for the Yandex Mobile Ads SDK: only the members this app calls. */
package com.yandex.mobile.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private InterstitialEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
    }

    public void shouldOpenLinksInApp(boolean openInApp) {
    }

    public void setInterstitialEventListener(InterstitialEventListener interstitialEventListener) {
        listener = interstitialEventListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialLoaded());
    }

    /**
     * Only reports the ad as shown, unlike the real SDK, which also reports
     * onInterstitialDismissed when the ad closes.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialShown());
    }

    public void destroy() {
    }
}
