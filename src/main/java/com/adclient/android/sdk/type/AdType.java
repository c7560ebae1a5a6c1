package com.adclient.android.sdk.type;

/**
 * Ad formats: banners, each with its size in dp, and the fullscreen formats.
 */
public enum AdType {
    BANNER_120X600(120, 600),
    BANNER_300X250(300, 250),
    BANNER_320X50(320, 50),
    BANNER_468X60(468, 60),
    BANNER_728X90(728, 90),
    /** Fullscreen formats: they have no banner size. */
    INTERSTITIAL(0, 0),
    REWARDED(0, 0);

    private final int width;
    private final int height;

    AdType(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }
}
