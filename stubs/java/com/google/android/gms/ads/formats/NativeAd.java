package com.google.android.gms.ads.formats;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public abstract class NativeAd {
    private final String adUnitId;
    private final AdListener listener;
    private final VideoController videoController = new VideoController();

    /** The ad's headline is the ad unit id it was requested for; it has no images. */
    NativeAd(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /** A tap on the ad opens it and leaves the app. */
    void click() {
        listener.onAdOpened();
        listener.onAdLeftApplication();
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

    public CharSequence getCallToAction() {
        return "";
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Uri getUri();
    }
}
