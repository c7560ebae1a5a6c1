/** Stand-in for the Yandex Mobile Ads SDK: only the members this app calls. */
package com.yandex.mobile.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdEventListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setBlockId(String blockId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void shouldOpenLinksInApp(boolean openInApp) {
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
