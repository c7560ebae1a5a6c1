/** Stand-in for the myTarget SDK: only the members this app calls. */
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.my.target.common.CustomParams;

public class InterstitialAd {
    private final CustomParams customParams = new CustomParams();
    private InterstitialAdListener listener;

    /**
     * Slot id and context are ignored.
     */
    public InterstitialAd(int slotId, Context context) {
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(InterstitialAdListener interstitialAdListener) {
        listener = interstitialAdListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoad(this));
    }

    /**
     * Reports only onDisplay; the real ad also sends onDismiss on close.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDisplay(this));
    }

    public void destroy() {
    }

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);
    }
}
