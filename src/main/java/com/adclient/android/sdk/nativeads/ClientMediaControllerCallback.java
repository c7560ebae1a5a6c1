package com.adclient.android.sdk.nativeads;

/**
 * Playback events of a native ad's video.
 */
public interface ClientMediaControllerCallback {

    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoCompleted();
}
