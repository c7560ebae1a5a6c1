package com.adclient.android.sdk.nativeads.view;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of a native ad layout in dp. A height of {@link #SCREEN_DEPENDENT} takes its value from
 * the screen.
 */
public class AdSize {

    public static final int SCREEN_DEPENDENT = -3;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * 32 dp on screens up to 400 dp high, 50 dp up to 720 dp, 90 dp above.
     */
    public int getHeightInDpiDependingOnScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenHeightDp = metrics.heightPixels / metrics.density;
        return screenHeightDp <= 400 ? 32 : screenHeightDp <= 720 ? 50 : 90;
    }

    /**
     * The screen width in portrait mode (the shorter side), in pixels.
     */
    public int getWidthInPixelsDependingOnScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
