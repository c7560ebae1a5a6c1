package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class AdView extends FrameLayout {
    private AdListener listener;

    /** A tap opens the ad and leaves the app. */
    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            listener.onAdOpened();
            listener.onAdLeftApplication();
        });
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
