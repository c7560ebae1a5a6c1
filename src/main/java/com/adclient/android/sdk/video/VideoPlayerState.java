package com.adclient.android.sdk.video;

/**
 * States of a video player; IDLE is the initial one.
 */
public enum VideoPlayerState {
    IDLE,
    PREPARING,
    PREPARED,
    BUFFERING,
    STARTING,
    STARTED,
    PAUSING,
    PAUSED,
    ENDED,
    ERROR
}
