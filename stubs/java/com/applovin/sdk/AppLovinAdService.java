/** Stand-in for the AppLovin SDK: only the members this app calls. */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class AppLovinAdService {
    private final Set<AppLovinAdSize> loaded = new HashSet<>();

    AppLovinAdService() {
    }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded.add(size);
            listener.adReceived(new AppLovinAd() {
            });
        });
    }

    /** Whether a load of this size has answered. */
    public boolean hasPreloadedAd(AppLovinAdSize size) {
        return loaded.contains(size);
    }
}
