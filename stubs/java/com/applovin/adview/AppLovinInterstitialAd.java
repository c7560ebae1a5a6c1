/** Stand-in for the AppLovin SDK: only the members this app calls. */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    /** The dialog is ready once the SDK's ad service has answered an interstitial load. */
    public static AppLovinInterstitialAdDialog create(final AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener displayListener;

            public void setAdLoadListener(AppLovinAdLoadListener listener) {
            }

            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                displayListener = listener;
            }

            public void setAdClickListener(AppLovinAdClickListener listener) {
            }

            public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
            }

            public boolean isAdReadyToDisplay() {
                return sdk.getAdService().hasPreloadedAd(AppLovinAdSize.INTERSTITIAL);
            }

            // Posts only adDisplayed and shows nothing, whereas the SDK's dialog also reports
            // adHidden on close; the load, click and playback listeners are ignored.
            public void show() {
                new Handler(Looper.getMainLooper()).post(() -> displayListener.adDisplayed(new AppLovinAd() {
                }));
            }
        };
    }
}
