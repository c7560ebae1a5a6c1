/** Stand-in for the Flurry ads SDK: only the members this app calls. */
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Ready once fetched. */
public class FlurryAdInterstitial {
    private FlurryAdInterstitialListener listener;
    private boolean ready;

    public FlurryAdInterstitial(Context context, String adSpace) {
    }

    public void setListener(FlurryAdInterstitialListener adInterstitialListener) {
        listener = adInterstitialListener;
    }

    /**
     * Always answers onFetched, never onError, unlike Flurry, whose network fetch can fail.
     */
    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onFetched(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void displayAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDisplay(this));
    }

    public void destroy() {
    }
}
