/*
 * Builds MoPub banners, interstitials and rewarded videos for one ad unit id read from the network
 * response, each wired to a listener that reports back to the ad client view. Banner and
 * interstitial objects are kept by their wrappers and destroyed through them. Rewarded videos go
 * through MoPub's static rewarded video calls keyed by the ad unit id, so loading and showing are
 * tied together only by that id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that builds MoPub banners, interstitials and rewarded videos from an ad unit id, given
 * as the placement id; native ads go by placement id.
 */
public class MoPubAdapter extends PlacementIdNativeAdapter {

    private final String adUnitId;

    public MoPubAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork, jsonResponse);
        this.adUnitId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_ID);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) throws Exception {
        final MoPubView moPubView = new MoPubView(context);
        moPubView.setAdUnitId(adUnitId);
        moPubView.setBannerAdListener(new MoPubBannerListener(adClientView));
        moPubView.loadAd();

        // The view is returned right after loadAd, so load results arrive later through the
        // listener. The destroy override tears down MoPub's view before the base wrapper's own
        // cleanup.
        return new AdViewWrapper(moPubView) {
            @Override
            public void destroy() {
                moPubView.destroy();
                super.destroy();
            }
        };
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        // The base class calls this with an Activity only.
        final MoPubInterstitial interstitial = new MoPubInterstitial((Activity) context, adUnitId);
        interstitial.setInterstitialAdListener(new MoPubInterstitialListener(adClientView));
        interstitial.load();

        // The wrapper keeps the loaded interstitial, so showAd and destroy reach the same object
        // that load was called on. destroy releases it before the wrapper's own cleanup.
        return new InterstitialWrapper(interstitial) {
            @Override
            public void showAd() {
                interstitial.show();
            }

            @Override
            public void destroy() {
                interstitial.destroy();
                super.destroy();
            }
        };
    }

    @Override
    public ProvidedRewarded getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception {
        MoPubRewardedListener listener = new MoPubRewardedListener(adClientView);
        // The rewarded video listener is global to MoPub, so each request replaces it.
        MoPubRewardedVideos.setRewardedVideoListener(listener);
        MoPubRewardedVideos.loadRewardedVideo(adUnitId);

        return new ProvidedRewarded(listener) {
            @Override
            public void showAd() {
                // Showing goes by ad unit id rather than by an object, so the video shown is
                // whatever MoPub has loaded for that id.
                MoPubRewardedVideos.showRewardedVideo(adUnitId);
            }
        };
    }
}
