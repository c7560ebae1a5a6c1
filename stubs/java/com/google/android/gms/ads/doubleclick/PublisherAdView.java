package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.internal.ads.zzks;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class PublisherAdView {
    /** Binds the view to the request; the stand-in always succeeds. */
    public boolean zza(zzks request) {
        return true;
    }
}
