package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class NativeContentAd extends NativeAd {
    /** The ad's headline is the ad unit id it was requested for; it has no logo or images. */
    public NativeContentAd(String adUnitId, AdListener listener) {
        super(adUnitId, listener);
    }

    public Image getLogo() {
        return null;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
