/** Stand-in for the Smaato SOMA SDK: only the members this app calls. */
package com.smaato.soma.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smaato.soma.AdSettings;

public class Interstitial {
    private final AdSettings adSettings = new AdSettings();
    private InterstitialAdListener listener;

    public Interstitial(Context context) {
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        listener = interstitialAdListener;
    }

    /**
     * Always ready to show.
     */
    public void asyncLoadNewBanner() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onReadyToShow());
    }

    /**
     * Reports only onWillShow; the real SDK also sends onWillClose.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onWillShow());
    }
}
