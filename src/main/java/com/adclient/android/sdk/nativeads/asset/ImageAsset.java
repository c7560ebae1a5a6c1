package com.adclient.android.sdk.nativeads.asset;

/**
 * An image of a native ad: its URL (may be null) and size (0 when unknown).
 */
public class ImageAsset {

    private String url;
    private int width;
    private int height;

    public ImageAsset(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Drops the URL and size once the ad is released. */
    public void clear() {
        url = null;
        width = 0;
        height = 0;
    }
}
