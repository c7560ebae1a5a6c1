/** Stand-in for the In Loco Media ads SDK: only the members this app calls. */
package com.inlocomedia.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A tap on the banner leaves the application, which is how the SDK reports a click. */
public class AdView extends View {
    private AdViewListener listener;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> listener.onAdLeftApplication(this));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdViewListener adViewListener) {
        listener = adViewListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdViewReady(this));
    }

    public void destroy() {
    }
}
