/** Stand-in for the AppLovin SDK: only the members this app calls. */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAd ad;

    /** A tap answers the click listener with the received ad. */
    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        setOnClickListener(v -> clickListener.adClicked(ad));
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
    }

    /** Answers the load listener with a received ad. */
    public void loadNextAd() {
        // Always answers adReceived after one main-looper post and makes no request, whereas the
        // SDK's load can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = new AppLovinAd() {
            };
            loadListener.adReceived(ad);
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
