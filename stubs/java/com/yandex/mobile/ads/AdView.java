/** Stand-in for the Yandex Mobile Ads SDK: only the members this app calls. */
package com.yandex.mobile.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdEventListener listener;
    private boolean openInApp;

    /** A tap opens the ad in the app, or else leaves the app for it. */
    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (openInApp) {
                listener.onAdOpened();
            } else {
                listener.onAdLeftApplication();
            }
        });
    }

    public void setBlockId(String blockId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void shouldOpenLinksInApp(boolean openInApp) {
        this.openInApp = openInApp;
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        listener = adEventListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
