package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class NativeAppInstallAd extends NativeAd {
    private final String adUnitId;
    private final VideoController videoController = new VideoController();

    /** The ad's headline is the ad unit id it was requested for; it has no icon, images or rating. */
    public NativeAppInstallAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public Image getIcon() {
        return null;
    }

    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public CharSequence getHeadline() {
        return adUnitId;
    }

    public CharSequence getBody() {
        return "";
    }

    public Double getStarRating() {
        return null;
    }

    public CharSequence getCallToAction() {
        return "";
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
