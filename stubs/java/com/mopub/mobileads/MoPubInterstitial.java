/** Stand-in for the MoPub SDK: only the members this app calls. */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    private InterstitialAdListener listener;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        listener = interstitialAdListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialLoaded(this));
    }

    /**
     * Reports only shown; the real SDK also sends onInterstitialDismissed when the user closes it.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialShown(this));
    }

    public void destroy() {
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
