package com.adclient.android.sdk;

/**
 * Static debug switches of the SDK. Debug is off by default; the other flags take effect only in
 * debug.
 */
public final class Configuration {

    public static boolean debug = false;

    /** In debug, VideoPlayerFactory picks either player at random. */
    public static boolean randomPlayer = false;

    /** In debug, VideoPlayerFactory uses the MediaPlayer-based player. */
    public static boolean preferMediaPlayer = false;

    /** Fraction (0 to 1) of debug requests answered with a test ad. */
    public static double testAdsPercent = 0;

    public static boolean testAdsVideos = false;

    public static boolean testAdsImages = false;

    private Configuration() {
    }

    public static boolean isDebug() {
        return debug;
    }
}
