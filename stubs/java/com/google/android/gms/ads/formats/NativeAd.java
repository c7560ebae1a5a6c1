package com.google.android.gms.ads.formats;

import android.net.Uri;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public abstract class NativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
