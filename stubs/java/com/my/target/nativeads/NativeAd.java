/** Stand-in for the myTarget SDK: only the members this app calls. */
package com.my.target.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** The ad's title is the slot id it was requested for. */
public class NativeAd {
    private final int slotId;
    private NativeAdListener listener;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(NativeAdListener nativeAdListener) {
        listener = nativeAdListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoad(this));
    }

    public String getTitle() {
        return String.valueOf(slotId);
    }

    public String getDescription() {
        return "";
    }

    public String getCtaText() {
        return "";
    }

    /** A click on the view answers the listener's onClick. */
    public void registerView(View view) {
        view.setOnClickListener(v -> listener.onClick(this));
    }

    public void unregisterView() {
    }

    public interface NativeAdListener {
        void onLoad(NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onClick(NativeAd ad);
    }
}
