package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class NativeAppInstallAdView extends NativeAdView {
    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setStarRatingView(View view) {
        register(view);
    }

    public void setIconView(View view) {
        register(view);
    }
}
