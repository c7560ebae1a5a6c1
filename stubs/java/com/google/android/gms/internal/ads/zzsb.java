package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class zzsb {
    private final OnPublisherAdViewLoadedListener listener;

    public zzsb(OnPublisherAdViewLoadedListener listener) {
        this.listener = listener;
    }

    public static OnPublisherAdViewLoadedListener a(zzsb owner) {
        return owner.listener;
    }
}
