/** Stand-in for the Vungle SDK: only the members this app calls. */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A placement is playable once its load has answered; events go to the listeners set when they run. */
public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private final List<VungleAdEventListener> listeners = new ArrayList<>();
    private final Set<String> playable = new HashSet<>();
    private final AdConfig globalAdConfig = new AdConfig();
    private boolean initialized;

    public static VunglePub getInstance() {
        return instance;
    }

    /**
     * Always succeeds here and ignores the app and placement ids, unlike the real SDK, which can
     * report onFailure.
     */
    public void init(Context context, String appId, String[] placementIds, VungleInitListener listener) {
        post(() -> {
            initialized = true;
            listener.onSuccess();
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void clearAndSetEventListeners(VungleAdEventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    /**
     * Every load here makes the placement playable, unlike the real SDK, which can report it
     * unavailable.
     */
    public void loadAd(String placementId) {
        post(() -> {
            playable.add(placementId);
            for (VungleAdEventListener listener : new ArrayList<>(listeners)) {
                listener.onAdAvailabilityUpdate(placementId, true);
            }
        });
    }

    public boolean isAdPlayable(String placementId) {
        return playable.contains(placementId);
    }

    /** Answers with the start and then a successful view's end. */
    public void playAd(String placementId, AdConfig adConfig) {
        post(() -> {
            List<VungleAdEventListener> current = new ArrayList<>(listeners);
            for (VungleAdEventListener listener : current) {
                listener.onAdStart(placementId);
            }
            for (VungleAdEventListener listener : current) {
                listener.onAdEnd(placementId, true, false);
            }
        });
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
