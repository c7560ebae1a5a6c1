/** Stand-in for the Mobvista SDK: only the members this app calls. */
package com.mobvista.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MVInterstitialHandler {
    private InterstitialListener listener;

    public MVInterstitialHandler(Context context, String unitId) {
    }

    public void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public void preload() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialLoadSuccess());
    }

    /**
     * Never reports onInterstitialClosed, which the real SDK sends when the ad closes.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialShowSuccess());
    }
}
