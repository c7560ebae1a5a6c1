/*
 * Serves banner, interstitial and native ads for this SDK through the Yandex mobile ads library.
 * The constructor reads the API key, block ID and in-app link flag from the response. Banner and
 * interstitial requests activate YandexMetrica with the key, configure the ad object with the
 * block ID and flag, and attach a listener tied to the ad client view. They then load the ad with
 * a request built from targeting parameters and the last known location. The returned wrappers
 * forward lifecycle calls to the underlying library object.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.TargetingParams;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link YandexAdNetwork} supporting Yandex ad network.
 */
public class YandexAdNetwork extends BaseAdNetworkProvider {

    private boolean inApp;
    private String apiKey;
    private String blockId;

    public YandexAdNetwork(com.adclient.android.sdk.type.AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);
        this.apiKey = getAdNetworkParameter(jsonResponse, com.adclient.android.sdk.type.AdNetworkParameter.API_KEY);
        this.blockId = getAdNetworkParameter(jsonResponse, com.adclient.android.sdk.type.AdNetworkParameter.BLOCK_ID);
        // A missing IN_APP key gives false; org.json's optBoolean also accepts the strings "true"
        // and "false".
        this.inApp = jsonResponse.optBoolean(com.adclient.android.sdk.type.AdNetworkParameter.IN_APP.getKey(), false);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, final AdType adType, final AbstractAdClientView adClientView,
            boolean dueToVisibilityChange) throws Exception {
        AdViewWrapper 	    adViewWrapper = null;

        // Activation runs on every banner request, always with the application context.
        YandexMetrica.activate(context.getApplicationContext(),apiKey);

        // Only three banner sizes are supported; any other ad type logs an error and returns a
        // null wrapper.
        Map<AdType, AdSize> bannerSizeMappings = new HashMap<AdType, AdSize>();
        bannerSizeMappings.put(AdType.BANNER_320X50, AdSize.BANNER_320x50);
        bannerSizeMappings.put(AdType.BANNER_300X250, AdSize.BANNER_300x250);
        bannerSizeMappings.put(AdType.BANNER_728X90, AdSize.BANNER_728x90);

        AdSize adSize = bannerSizeMappings.get(adType);
        if (null == adSize) {
            AdClientLog.e("AdClientSDK", "Network doesn't support specified format", null);
        } else {
            AdView adView = new AdView(context);
            adView.setBlockId(blockId);
            adView.setAdSize(adSize);
            adView.shouldOpenLinksInApp(inApp);

            YandexBannerListener listener = new YandexBannerListener(adClientView, inApp);
            adView.setAdEventListener(listener);

            // Without a location watcher the request gets no fallback location.
            Location location = (adClientView.getLocationWatcher() != null) ? adClientView.getLocationWatcher().getLastLocation() : null;
            adView.loadAd(buildRequest(adClientView.getParamParser().getTargetingParams(),location));

            // The anonymous wrapper forwards resume, pause and destroy to the library's AdView.
            adViewWrapper = new AdViewWrapper(adView) {

                @Override
                public void resume() {
                    // The base wrapper resumes before the AdView does, and pauses the same way.
                    super.resume();
                    if (getView() != null && getView() instanceof AdView) {
                        ((AdView) getView()).resume();
                    }
                }

                @Override
                public void pause() {
                    super.pause();
                    if (getView() != null && getView() instanceof AdView) {
                        ((AdView) getView()).pause();
                    }
                }

                @Override
                public void destroy() {
                    // On destroy the order is reversed: the AdView is destroyed before the base
                    // wrapper's destroy runs.
                    if (getView() != null && getView() instanceof AdView) {
                        ((AdView) getView()).destroy();
                    }
                    super.destroy();
                }
            };

        }
        return adViewWrapper;
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {

        YandexMetrica.activate(context.getApplicationContext(),apiKey);

        // Declared final so that the anonymous wrapper below can capture it.
        final com.yandex.mobile.ads.InterstitialAd interstitialAd = new com.yandex.mobile.ads.InterstitialAd(context);
        interstitialAd.setBlockId(blockId);
        interstitialAd.shouldOpenLinksInApp(inApp);

        YandexInterstitialListener listener = new YandexInterstitialListener(adClientView, inApp);
        interstitialAd.setInterstitialEventListener(listener);

        Location location = (adClientView.getLocationWatcher() != null) ? adClientView.getLocationWatcher().getLastLocation() : null;
        interstitialAd.loadAd(buildRequest(adClientView.getParamParser().getTargetingParams(),location));

        return new InterstitialWrapper(interstitialAd) {
            @Override
            public void destroy() {
                if (null != interstitialAd){
                    interstitialAd.destroy();
                }
                super.destroy();
            }

            @Override
            public void showAd() {
                if (null != interstitialAd){
                    // show() is called without checking here whether the ad has finished loading.
                    interstitialAd.show();
                }
            }
        };
    }

    @Override
    public NativeAdWrapper getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd adClientNativeAd) throws Exception {
        // Native ads get the same key and block ID but skip activation and request building here.
        return new YandexNativeAd(context, adClientNativeAd, apiKey, blockId);
    }

    /**
     * Location precedence: the targeting location first, then the watcher's location. Example:
     * search queries ["a", "b"] become context query "a,b", and keywords are copied into a new
     * list as context tags.
     */
    private AdRequest buildRequest(TargetingParams params, Location location){
        AdRequest.Builder builder = new AdRequest.Builder();
        if (null != params) {
            if (params.getLocation() != null){
                builder.withLocation(params.getLocation());
            } else if (location != null){
                builder.withLocation(location);
            }
            if (params.getSearchQueries() != null) {
                builder.withContextQuery(TextUtils.join(",", params.getSearchQueries()));
            }
            if (params.getKeywords() != null) {
                builder.withContextTags(new ArrayList<String>(params.getKeywords()));
            }
        } else if (location != null) {
            builder.withLocation(location);
        }
        return builder.build();
    }



}
