/** Stand-in for the Flurry ads SDK: only the members this app calls. */
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** Displaying puts the ad's view into the banner's layout; a tap on that view is the ad's click. */
public class FlurryAdBanner {
    private final ViewGroup layout;
    private FlurryAdBannerListener listener;

    public FlurryAdBanner(Context context, ViewGroup viewGroup, String adSpace) {
        layout = viewGroup;
    }

    public void setListener(FlurryAdBannerListener adBannerListener) {
        listener = adBannerListener;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFetched(this));
    }

    public void displayAd() {
        View view = new View(layout.getContext());
        view.setOnClickListener(v -> listener.onClicked(this));
        layout.addView(view);
    }

    public void destroy() {
    }
}
