/** Stand-in for the StartApp SDK: only the members this app calls. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** The ad's title is the application id the SDK was initialised with. */
public class StartAppNativeAd extends Ad {
    public StartAppNativeAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onReceiveAd(this);
        });
    }

    public String getTitle() {
        return StartAppSDK.appId;
    }

    public String getDescription() {
        return "";
    }

    /** A click on the view answers the listener's adClicked. */
    public void registerViewForInteraction(View view, AdDisplayListener listener) {
        view.setOnClickListener(v -> listener.adClicked(this));
    }
}
