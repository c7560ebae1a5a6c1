/*
 * Provides AppLovin banners, interstitials, rewarded ads and native ads to the SDK, using an SDK
 * key read from the server's JSON response. Each request method fetches the AppLovin SDK for that
 * key into a static field shared by all instances, builds the AppLovin ad object, attaches an
 * adapter listener that relays events to the SDK view, starts loading at once and returns a
 * wrapper. The wrappers' showAd checks readiness first and reports a failure through the listener
 * when nothing is ready, so callers may call show before loading has finished.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.applovin.sdk.AppLovinSdkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLovinAdapter extends BaseAdNetworkProvider {

    /**
     * Static, so each request overwrites the instance used by every adapter. It is reassigned
     * before every use.
     */
    private static AppLovinSdk sdk;

    private String sdkKey;

    /**
     * Adds nothing to AppLovinSdkSettings. A fresh instance is built from the context on each SDK
     * lookup.
     */
    public static class AppLovinSettings extends AppLovinSdkSettings {


        public AppLovinSettings(Context context) {
            super(context);
        }
    }

    public AppLovinAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);
        // The key is read at construction, so any JSONException from reading it propagates out of
        // the constructor and no adapter is created.
        this.sdkKey = getAdNetworkParameter(jsonResponse, AdNetworkParameter.SDK_KEY);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView, boolean dueToVisibilityChange) {
        AdViewWrapper adViewWrapper = null;

        // Only the 320x50 banner type is served. Any other type is logged as an error and null is
        // returned, so callers must handle a null wrapper.
        if (adType != AdType.BANNER_320X50) {
            AdClientLog.e("AdClientSDK", "Applovin doesn't support specified format", null);
        } else {
            sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSettings(context), context);

            final AppLovinAdView appLovinAdView = new AppLovinAdView(sdk, AppLovinAdSize.BANNER, context);
            // The view is sized from the ad type's width and height in dp, converted to pixels for
            // the screen density. For example, if the type gives 320 by 50 dp, a density of 2
            // yields 640 by 100 px.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    AppLovinSdkUtils.dpToPx(context, adType.getWidth()),
                    AppLovinSdkUtils.dpToPx(context, adType.getHeight()));
            appLovinAdView.setLayoutParams(layoutParams);

            // One listener object serves all four roles, so load, display, click and view events
            // all report to the same SDK view.
            AppLovinAdListener appLovinAdListener = new AppLovinAdListener(adClientView);
            appLovinAdView.setAdLoadListener(appLovinAdListener);
            appLovinAdView.setAdDisplayListener(appLovinAdListener);
            appLovinAdView.setAdClickListener(appLovinAdListener);
            appLovinAdView.setAdViewEventListener(appLovinAdListener);
            // Loading starts before the wrapper is returned, and results arrive through the
            // listener set above.
            appLovinAdView.loadNextAd();

            adViewWrapper = new AdViewWrapper(appLovinAdView) {
                @Override
                public void pause() {
                    if (appLovinAdView != null) {
                        appLovinAdView.pause();
                    }
                }

                @Override
                public void resume() {
                    if (appLovinAdView != null) {
                        appLovinAdView.resume();
                    }
                }

                @Override
                public void destroy() {
                    if (appLovinAdView != null) {
                        appLovinAdView.destroy();
                    }
                }
            };
        }

        return adViewWrapper;
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, final AbstractAdClientView adClientView) throws Exception {
        sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSettings(context), context);
        final AppLovinFullscreenListener listener = new AppLovinFullscreenListener(adClientView);
        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(sdk, context);
        interstitialAd.setAdLoadListener(listener);
        interstitialAd.setAdDisplayListener(listener);
        interstitialAd.setAdClickListener(listener);
        interstitialAd.setAdVideoPlaybackListener(listener);
        // The load goes through the SDK's ad service with the listener as its callback. The dialog
        // created above is not asked to load.
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, listener);
        // Final copy of the dialog for use inside the anonymous wrapper.
        final AppLovinInterstitialAdDialog interstitialAd1 = interstitialAd;
        return new InterstitialWrapper(interstitialAd){

            @Override
            public void showAd() {
                // Showing before the ad is ready reports a failure to the SDK view instead of
                // doing nothing.
                if (interstitialAd1 != null && interstitialAd1.isAdReadyToDisplay()) {
                    interstitialAd1.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                }
            }
        };
    }

    @Override
    public ProvidedRewarded getProvidedRewarded(final Context context, final AbstractAdClientView adClientView) throws Exception {
        sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSettings(context), context);
        final AppLovinIncentivizedInterstitial incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(sdk);
        final AppLovinFullscreenListener listener = new AppLovinFullscreenListener(adClientView);
        // Preloading starts at once, and the listener receives the load result.
        incentivizedInterstitial.preload(listener);

        return new ProvidedRewarded(listener) {

            @Override
            public void showAd() {
                if (incentivizedInterstitial != null && incentivizedInterstitial.isAdReadyToDisplay()) {
                    // The same listener is passed for each of the four callback roles the show
                    // call takes, so reward, playback, display and click events all reach one
                    // object.
                    incentivizedInterstitial.show(context, listener, listener, listener, listener);
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
                }
            }
        };
    }

    @Override
    public NativeAdWrapper getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd adClientNativeAd) throws Exception {
        // Native ads are handled by a separate adapter that is given the SDK key rather than the
        // shared SDK instance.
        return new AppLovinNativeAdAdapter(context, adClientNativeAd, sdkKey);
    }

}
