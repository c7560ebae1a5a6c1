/** Stand-in for the Mobvista SDK: only the members this app calls. */
package com.mobvista.msdk.out;

public interface InterstitialListener {
    void onInterstitialLoadSuccess();

    void onInterstitialLoadFail(String error);

    void onInterstitialShowSuccess();

    void onInterstitialShowFail(String error);

    void onInterstitialClosed();

    void onInterstitialAdClick();
}
