package unnamed;

import android.content.Context;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.Ad;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appnext adapter for interstitial and rewarded video ads of a placement id. Banner requests throw
 * and native ads are PlacementIdNativeAdapter's, as before the network had an adapter.
 */
public class AppnextAdapter extends PlacementIdNativeAdapter {

    private final String placementId;

    public AppnextAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork, jsonResponse);
        this.placementId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_ID);
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        final Interstitial interstitial = new Interstitial(context, placementId);
        load(interstitial, new AppnextAdListener(adClientView));

        return new InterstitialWrapper(interstitial) {
            @Override
            public void showAd() {
                interstitial.showAd();
            }
        };
    }

    @Override
    public ProvidedRewarded getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception {
        final RewardedVideo rewardedVideo = new RewardedVideo(context, placementId);
        // The end of the video is what grants the reward.
        AppnextVideoAdListener listener = new AppnextVideoAdListener(adClientView);
        rewardedVideo.setOnVideoEndedCallback(listener);
        load(rewardedVideo, listener);

        return new ProvidedRewarded(listener) {
            @Override
            public void showAd() {
                rewardedVideo.showAd();
            }
        };
    }

    /**
     * The listener gets every callback of the ad, and the ad loads.
     */
    private void load(Ad ad, AppnextAdListener listener) {
        ad.setOnAdLoadedCallback(listener);
        ad.setOnAdOpenedCallback(listener);
        ad.setOnAdClickedCallback(listener);
        ad.setOnAdClosedCallback(listener);
        ad.setOnAdErrorCallback(listener);
        ad.loadAd();
    }
}
