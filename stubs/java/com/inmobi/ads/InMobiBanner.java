/** Stand-in for the InMobi SDK: only the members this app calls. */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.Map;

/** A tap on the banner is an interaction that leaves the application. */
public class InMobiBanner extends View {
    private BannerAdListener listener;

    /**
     * Ignores the placement id. Any tap reports an interaction and leaving the app, though, unlike
     * the real banner, nothing opens.
     */
    public InMobiBanner(Context context, long placementId) {
        super(context);
        setOnClickListener(v -> {
            listener.onAdInteraction(this, Collections.emptyMap());
            listener.onUserLeftApplication(this);
        });
    }

    public void setListener(BannerAdListener bannerAdListener) {
        listener = bannerAdListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadSucceeded(this));
    }

    public interface BannerAdListener {
        void onAdLoadSucceeded(InMobiBanner banner);

        void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status);

        void onAdDisplayed(InMobiBanner banner);

        void onAdDismissed(InMobiBanner banner);

        void onAdInteraction(InMobiBanner banner, Map<Object, Object> params);

        void onUserLeftApplication(InMobiBanner banner);

        void onAdRewardActionCompleted(InMobiBanner banner, Map<Object, Object> rewards);
    }
}
