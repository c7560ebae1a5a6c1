package com.adclient.android.sdk.view;

/**
 * The publisher's listener of an ad view.
 */
public interface ClientAdListener {

    /** An ad was received and shown. */
    void onReceivedAd(AbstractAdClientView view);

    /** An ad is loaded; a fullscreen view can show it now. */
    void onLoadedAd(AbstractAdClientView view);

    void onFailedToReceiveAd(AbstractAdClientView view, String message);

    void onClickedAd(AbstractAdClientView view);

    void onClosedAd(AbstractAdClientView view);

    void onRewardedAd(AbstractAdClientView view);
}
