/** Stand-in for the Facebook Audience Network SDK: only the members this app calls. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    /** A tap answers the listener's onAdClicked. */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setOnClickListener(v -> listener.onAdClicked(this));
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    public void destroy() {
    }
}
