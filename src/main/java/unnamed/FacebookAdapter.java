/*
 * Adapts the Facebook Audience Network SDK to the provider interface for banners, interstitials
 * and native ads, all addressed by one placement id from the server response. In test mode, each
 * request first registers the adapter's test device list with AdSettings. Banner and interstitial
 * objects are created, given listeners that report to the client view, and loaded at once. The
 * returned wrappers release the SDK object on destroy before the base cleanup runs.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAdapter extends BaseAdNetworkProvider {

    private Collection<String> testDevices = new ArrayList<String>();
    /**
     * This map belongs to each instance and is refilled on every getProvidedView call; repeated
     * puts write the same three entries.
     */
    private Map<AdType, AdSize> adSizes = new ConcurrentHashMap<AdType, AdSize>();
    private final String placementId;

    public FacebookAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);
        this.placementId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_ID);
        testDevices.add("5e10134ce279f6a3a456d6ebbd3ecfe1");

    }

    @Override
    public AdViewWrapper getProvidedView(Context context, final AdType adType, AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) throws Exception {
        AdViewWrapper adViewWrapper = null;
        adSizes.put(AdType.BANNER_320X50, AdSize.BANNER_HEIGHT_50);
        adSizes.put(AdType.BANNER_300X250, AdSize.RECTANGLE_HEIGHT_250);
        adSizes.put(AdType.BANNER_728X90, AdSize.BANNER_HEIGHT_90);

        if (AbstractAdClientView.isTestMode()){
            AdSettings.addTestDevices(testDevices);
        }
        // BANNER_468X60 has no entry here, so that format, like any other unmapped type, logs an
        // error and returns null.
        AdSize adSize = adSizes.get(adType);
        if (adSize == null) {
            AdClientLog.e("AdClientSDK", "Facebook doesn't support specified format", null);
        } else {
            // Each call builds and loads a new AdView, and nothing is pooled.
            final AdView adView = new AdView(context, placementId, adSize);
            adView.setAdListener(new FacebookBannerListener(adClientView));
            adView.loadAd();
            // Destroy frees the SDK view before the base wrapper's own cleanup.
            adViewWrapper = new AdViewWrapper(adView) {
                @Override
                public void destroy() {
                    if (adView != null) {
                        adView.destroy();
                    }
                    super.destroy();
                }
            };
        }
        return adViewWrapper;
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, final AbstractAdClientView adClientView) throws Exception {
        if (AbstractAdClientView.isTestMode()){
            AdSettings.addTestDevices(testDevices);
        }

        // Loading starts here, at request time, so the ad can be ready by the time showAd is
        // called.
        final InterstitialAd interstitial = new InterstitialAd(context, placementId);
        final FacebookInterstitialListener listener = new FacebookInterstitialListener(adClientView);
        interstitial.setAdListener(listener);
        interstitial.loadAd();

        return new InterstitialWrapper(interstitial){

            @Override
            public void showAd() {
                if (interstitial != null) {
                    interstitial.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                }
            }

            @Override
            public void destroy() {
                if (interstitial != null){
                    interstitial.destroy();
                }
                super.destroy();
            }
        };
    }

    @Override
    public NativeAdWrapper getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd adClientNativeAd) throws Exception {
        if (AbstractAdClientView.isTestMode()){
            AdSettings.addTestDevices(testDevices);
        }
        // Native loading is handed to FacebookNativeAdAdapter with the same placement id, after
        // test devices are registered.
        return new FacebookNativeAdAdapter(context, adClientNativeAd, placementId);
    }
}
