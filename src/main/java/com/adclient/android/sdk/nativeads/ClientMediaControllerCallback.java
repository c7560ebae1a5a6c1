package com.adclient.android.sdk.nativeads;

/**
 * Hears the playback of a native ad's video.
 */
public interface ClientMediaControllerCallback {

    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoCompleted();

    /**
     * Fullscreen changes are optional to hear, so these two do nothing unless overridden.
     */
    default void onEnterFullscreen() {
    }

    default void onExitFullscreen() {
    }
}
