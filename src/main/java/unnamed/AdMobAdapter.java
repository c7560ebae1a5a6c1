/*
 * Adapts the Google Mobile Ads SDK to the ad client's provider interface, serving banners,
 * interstitials, rewarded video and native ads from one ad unit id read from the server's JSON
 * response. Each request method initializes MobileAds when an application id is present, builds
 * the SDK object, attaches a listener that reports back to the ad client view, and starts loading.
 * The banner and interstitial paths share one targeting step, where the view's parsed targeting
 * parameters and its location watcher fill an AdRequest.Builder. Banner views are kept in the
 * client view's pool and reused when both ad unit and format match.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.Gender;
import com.adclient.android.sdk.type.TargetingParams;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMobAdapter extends BaseAdNetworkProvider {

    private String applicationId;
    private String adUnitId;

    /**
     * Maps the client's banner formats to AdMob sizes, and getProvidedView rejects any format
     * missing here. The map is static and filled once at class load, so all adapter instances
     * share it.
     */
    private static final Map<AdType, AdSize> adSizes = new ConcurrentHashMap<AdType, AdSize>();

    static {
        adSizes.put(AdType.BANNER_320X50, AdSize.BANNER);
        adSizes.put(AdType.BANNER_300X250, AdSize.MEDIUM_RECTANGLE);
        adSizes.put(AdType.BANNER_468X60, AdSize.FULL_BANNER);
        adSizes.put(AdType.BANNER_728X90, AdSize.LEADERBOARD);
    }

    public AdMobAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);
        try {
            // A failure reading the application id is only logged and leaves the field null. Every
            // later isEmpty check then skips MobileAds.initialize, so construction still succeeds.
            this.applicationId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.APPLICATION_ID);
        } catch (Exception e){
            AdClientLog.d("AdClientSDK", "[AdMob] error of retrieving applicationId");
        }
        // This read is not guarded, so a failure here ends construction and the caller gets no
        // adapter.
        this.adUnitId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PUBLISHER_ID);
    }

    @Override
    public AdViewWrapper getProvidedView(final Context context, final AdType adType, final AbstractAdClientView adClientView, final boolean dueToVisibilityChange) {

        AdMobViewWrapper adViewWrapper = null;
        AdSize adSize = adSizes.get(adType);
        // For an unsupported format the method logs and returns null without touching the pool or
        // loading anything.
        if (adSize == null) {
            AdClientLog.e("AdClientSDK", "AdMob doesn't support specified format", null);
        } else {


            if (!TextUtils.isEmpty(this.applicationId)) {
                MobileAds.initialize(context, applicationId);
            }

            adViewWrapper = adClientView.getViewWrapperFromPool(AdMobViewWrapper.class);

            // A pooled wrapper is reused only when both its ad unit and its format match this
            // request. For example, a pooled BANNER_320X50 view cannot serve a BANNER_300X250
            // request, so a new MEDIUM_RECTANGLE AdView is built and stored in the pool under the
            // same class key.
            if (adViewWrapper == null
                    || !adViewWrapper.adUnitId.equals(adUnitId)
                    || adViewWrapper.adType != adType) {
                AdView adView = new AdView(context);
                adView.setAdUnitId(adUnitId);
                adView.setAdSize(adSize);
                adView.setAdListener(new AdMobBannerListener(adClientView));
                adViewWrapper = new AdMobViewWrapper(adView, adUnitId, adType);
                adClientView.putViewWrapperToPool(AdMobViewWrapper.class, adViewWrapper);

            }
            // This runs for both reused and new views, so every call issues a fresh request with
            // the current targeting.
            adViewWrapper.getView().loadAd(initAdRequestBuilder(adClientView).build());
        }

        return adViewWrapper;
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) {
        if (!TextUtils.isEmpty(applicationId)) {
            MobileAds.initialize(context, applicationId);
        }

        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        final AdMobInterstitialListener clientAdMobInterstitialListener = new AdMobInterstitialListener(adClientView, interstitialAd);
        interstitialAd.setAdListener(clientAdMobInterstitialListener);
        interstitialAd.loadAd(initAdRequestBuilder(adClientView).build());

        return new InterstitialWrapper(interstitialAd){

            @Override
            public void showAd() {
                // Showing before the load has finished, or after it failed, is reported through
                // the listener as a failure instead of being silently dropped.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    clientAdMobInterstitialListener.onAdFailed();
                }
            }
        };
    }

    @Override
    public ProvidedRewarded getProvidedRewarded(final Context context, final AbstractAdClientView adClientView) throws Exception {

        if (!TextUtils.isEmpty(applicationId)) {
            MobileAds.initialize(context, applicationId);
        }

        // Rewarded video uses the SDK's instance for this context instead of a newly constructed
        // object. The new listener is installed on it before loading so that load callbacks reach
        // this client view.
        final RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        final AdMobRewardedListener listener = new AdMobRewardedListener(adClientView);
        rewardedVideoAd.setRewardedVideoAdListener(listener);
        // The rewarded request is built without the targeting parameters that the banner and
        // interstitial paths add.
        rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());


        return new ProvidedRewarded(listener) {

            @Override
            public void showAd() {
                if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
                }
            }

            // Resume, pause and destroy forward the same context that was used to obtain the
            // rewarded instance.
            @Override
            public void resume() {
                rewardedVideoAd.resume(context);
            }

            @Override
            public void pause() {
                rewardedVideoAd.pause(context);
            }

            @Override
            public void destroy() {
                rewardedVideoAd.destroy(context);
            }
        };
    }

    @Override
    public NativeAdWrapper getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd adClientNativeAd) throws Exception {
        return new AdMobNativeAdAdapter(context, adClientNativeAd, applicationId, adUnitId);
    }

    /**
     * Combines the client view's targeting parameters with the watcher's last known location,
     * passing null when the view has no watcher.
     */
    private AdRequest.Builder initAdRequestBuilder(AbstractAdClientView adClientView) {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        TargetingParams params = adClientView.getParamParser().getTargetingParams();
        return TargetingParamsAppender.
                appendTargetParamsToRequestBuilder
                        (params, adClientView.getLocationWatcher() != null
                                ? adClientView.getLocationWatcher().getLastLocation() : null, requestBuilder);
    }

    public static class TargetingParamsAppender {
        /**
         * Fills the builder in place and returns it for chaining. An explicit location in params
         * wins over lastLocation. With null params only lastLocation is applied, and with both
         * absent the builder is returned unchanged.
         */
        public static AdRequest.Builder appendTargetParamsToRequestBuilder(
                TargetingParams params, Location lastLocation, AdRequest.Builder requestBuilder) {
            if (params != null) {
                // set location
                if (params.getLocation() != null) {
                    requestBuilder.setLocation(params.getLocation());
                } else if (lastLocation != null) {
                    requestBuilder.setLocation(lastLocation);
                }

                // set targeting info
                if (params.getBirthdayDate() != null) {
                    requestBuilder.setBirthday(params.getBirthdayDate());
                }
                if (params.getGender() != null) {
                    // Any gender other than MALE maps to GENDER_FEMALE.
                    requestBuilder.setGender(params.getGender() == Gender.MALE ? AdRequest.GENDER_MALE : AdRequest.GENDER_FEMALE);
                }
                // Both flags are always set when params exist, so false values are sent explicitly
                // too.
                requestBuilder.setIsDesignedForFamilies(params.isForFamily());
                requestBuilder.tagForChildDirectedTreatment(params.isForChildren());

                // set keywords
                if (params.getKeywords() != null) {
                    for (String keyword : params.getKeywords()) {
                        requestBuilder.addKeyword(keyword);
                    }
                }
            } else if (lastLocation != null) {
                // set location
                requestBuilder.setLocation(lastLocation);
            }
            return requestBuilder;
        }
    }


    /**
     * Carries the ad unit id and format the view was built with, which getProvidedView compares
     * before reusing a pooled view.
     */
    static class AdMobViewWrapper extends AdViewWrapper {

        private final String adUnitId;
        private final AdType adType;

        public AdMobViewWrapper(final AdView view, final String adUnitId, final AdType adType) {
            super(view);
            this.adUnitId = adUnitId;
            this.adType = adType;
        }

        @Override
        public AdView getView() {
            return (AdView) super.getView();
        }

        @Override
        public void pause() {
            getView().pause();
        }

        @Override
        public void resume() {
            getView().resume();
        }

        @Override
        public void destroy() {
            getView().destroy();
        }

    }
}
