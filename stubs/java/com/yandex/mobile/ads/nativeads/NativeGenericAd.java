/** Stand-in for the Yandex Mobile Ads SDK: only the members this app calls. */
package com.yandex.mobile.ads.nativeads;

import android.view.View;

import com.yandex.mobile.ads.AdEventListener;

/** The ad's title is the block id it was requested for. */
public class NativeGenericAd {
    private final String blockId;
    private AdEventListener listener;

    NativeGenericAd(String blockId) {
        this.blockId = blockId;
    }

    public String getTitle() {
        return blockId;
    }

    public String getBody() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        listener = adEventListener;
    }

    /** A click on the view answers the listener's onAdLeftApplication. */
    public void bindView(View view) {
        view.setOnClickListener(v -> listener.onAdLeftApplication());
    }
}
