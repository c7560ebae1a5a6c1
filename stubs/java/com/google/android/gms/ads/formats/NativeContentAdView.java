package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class NativeContentAdView extends NativeAdView {
    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setAdvertiserView(View view) {
        register(view);
    }

    public void setLogoView(View view) {
        register(view);
    }
}
