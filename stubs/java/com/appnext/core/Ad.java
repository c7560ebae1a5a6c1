/** Stand-in for the Appnext SDK: only the members this app calls. */
package com.appnext.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

/** A load answers with the placement id as the banner id; showing answers that the ad opened. */
public abstract class Ad {
    private final String placementId;
    private OnAdLoaded loaded;
    private OnAdOpened opened;
    protected OnAdClosed closed;

    protected Ad(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        loaded = onAdLoaded;
    }

    public void setOnAdOpenedCallback(OnAdOpened onAdOpened) {
        opened = onAdOpened;
    }

    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        closed = onAdClosed;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
    }

    public void loadAd() {
        post(() -> loaded.adLoaded(placementId));
    }

    public void showAd() {
        post(() -> opened.adOpened());
    }

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
