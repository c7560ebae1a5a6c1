/** Stand-in for the Presage (Ogury) SDK: only the members this app calls. */
package io.presage.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PresageInterstitial {
    private PresageInterstitialCallback callback;
    private boolean loaded;

    public PresageInterstitial(Context context) {
    }

    public void setPresageInterstitialCallback(PresageInterstitialCallback presageInterstitialCallback) {
        callback = presageInterstitialCallback;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            callback.onAdLoaded();
        });
    }

    public boolean canShow() {
        return loaded;
    }

    /**
     * Only reports the ad as displayed and never calls onAdClosed, which the real SDK does when
     * the ad is dismissed.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdDisplayed());
    }

    public void destroy() {
    }

    public interface PresageInterstitialCallback {
        void onAdAvailable();

        void onAdNotAvailable();

        void onAdLoaded();

        void onAdClosed();

        void onAdError(int code);

        void onAdDisplayed();
    }
}
