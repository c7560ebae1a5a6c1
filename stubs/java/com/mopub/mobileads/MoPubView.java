/** Stand-in for the MoPub SDK: only the members this app calls. */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A tap on the banner is its click. */
public class MoPubView extends View {
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
        setOnClickListener(v -> listener.onBannerClicked(this));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        listener = bannerAdListener;
    }

    /**
     * Always loads, where the real view fetches for its unit id, which setAdUnitId ignores here,
     * and can fail.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onBannerLoaded(this));
    }

    public void destroy() {
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
