package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class NativeAdView extends FrameLayout {
    private final List<View> assetViews = new ArrayList<>();

    public NativeAdView(Context context) {
        super(context);
    }

    /** Keeps an asset view (none if null) to answer a tap once the ad is set. */
    void register(View view) {
        if (view != null) {
            assetViews.add(view);
        }
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void setHeadlineView(View view) {
        register(view);
    }

    public void setBodyView(View view) {
        register(view);
    }

    public void setCallToActionView(View view) {
        register(view);
    }

    public void setImageView(View view) {
        register(view);
    }

    /** The asset views registered so far answer a tap with the ad's click. */
    public void setNativeAd(NativeAd ad) {
        for (View view : assetViews) {
            view.setOnClickListener(v -> ad.click());
        }
    }

    public void destroy() {
    }
}
