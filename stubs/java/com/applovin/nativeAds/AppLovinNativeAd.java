/** Stand-in for the AppLovin SDK: only the members this app calls. */
package com.applovin.nativeAds;

import android.content.Context;

/** The ad's title is the SDK key it was requested with. */
public class AppLovinNativeAd {
    private final String sdkKey;

    AppLovinNativeAd(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public String getTitle() {
        return sdkKey;
    }

    public String getDescriptionText() {
        return "";
    }

    public String getCtaText() {
        return "";
    }

    public void launchClickTarget(Context context) {
    }
}
