/** Stand-in for the Chartboost SDK: only the members this app calls. */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

/** Loads and shows answer the delegate last set; a rewarded video counts as cached once its load answered. */
public class Chartboost {
    private static ChartboostDelegate delegate;
    private static final Set<String> rewardedVideos = new HashSet<>();

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void setAutoCacheAds(boolean autoCache) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /**
     * Every cache succeeds after one main-looper post; the failure callbacks never fire.
     */
    public static void cacheInterstitial(String location) {
        post(() -> delegate.didCacheInterstitial(location));
    }

    public static void showInterstitial(String location) {
        post(() -> delegate.didDisplayInterstitial(location));
    }

    public static void cacheRewardedVideo(String location) {
        post(() -> {
            rewardedVideos.add(location);
            delegate.didCacheRewardedVideo(location);
        });
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    /** Answers with the display and then the completed video, rewarding 1. */
    public static void showRewardedVideo(String location) {
        // No video is shown and shouldDisplayRewardedVideo is never consulted, unlike the SDK;
        // dismiss and close never follow.
        post(() -> {
            delegate.didDisplayRewardedVideo(location);
            delegate.didCompleteRewardedVideo(location, 1);
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
