package com.adclient.android.sdk.nativeads;

/**
 * Hears what becomes of an {@link AdClientNativeAd}. Every callback runs on the UI thread.
 */
public interface ClientNativeAdListener {

    void onLoadedAd(AdClientNativeAd ad);

    void onFailedToReceiveAd(AdClientNativeAd ad, String message);

    void onClickedAd(AdClientNativeAd ad);
}
