/** Stand-in for the Unity Ads SDK: only the members this app calls. */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Every placement is ready once initialize has answered; events go to the listener set last. */
public class UnityAds {
    private static IUnityAdsListener listener;
    private static boolean initialized;

    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static void setDebugMode(boolean debugMode) {
    }

    /** Answers with a ready that names no placement, as the request names none. */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        post(() -> {
            initialized = true;
            listener.onUnityAdsReady(null);
        });
    }

    public static void show(Activity activity, String placementId) {
        post(() -> {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public enum FinishState {
        SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
    }
}
