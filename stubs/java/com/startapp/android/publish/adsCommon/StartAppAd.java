/** Stand-in for the StartApp SDK: only the members this app calls. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Always succeeds on the next main-loop turn and ignores the mode, unlike the real SDK, which
     * can fail.
     */
    public void loadAd(AdMode adMode, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onReceiveAd(this);
        });
    }

    public void showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adDisplayed(this));
    }

    public enum AdMode {
        FULLPAGE
    }
}
