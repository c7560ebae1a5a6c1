package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class NativeAppInstallAd extends NativeAd {
    /** The ad's headline is the ad unit id it was requested for; it has no icon, images or rating. */
    public NativeAppInstallAd(String adUnitId, AdListener listener) {
        super(adUnitId, listener);
    }

    public Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
