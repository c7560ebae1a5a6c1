/*
 * Serves UnityAds interstitial and rewarded ads, while banner requests throw. Both request paths
 * call initAd, which builds a fresh listener into a shared field, registers it globally with
 * UnityAds, and either reports a load at once or initializes the SDK. The returned wrapper's
 * showAd calls show, which plays the placement when UnityAds reports it ready and otherwise
 * reports a failure through the current listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.unity3d.ads.UnityAds;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for UnityAds ad network.
 */
public class UnityAdsAdapter extends BaseAdNetworkProvider {

    private String gameId;
    private String placementId;

    private UnityAdsListener listener;

    public UnityAdsAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);

        // The game id is required, but the placement id is optional: if reading it throws, the
        // error is logged and placementId stays null.
        gameId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.GAME_ID);
        try {
            placementId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_ID_UNITY_ADS);
        } catch (JSONException e){
            AdClientLog.d("AdClientSDK", "UnityAds: Cannot get placementId", e);
        }
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType,
                                         AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) {
        throw new UnsupportedOperationException();
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        initAd(context, adClientView);

        return new InterstitialWrapper(listener) {
            @Override
            public void showAd() {
                show(context, adClientView);
            }
        };
    }

    @Override
    public ProvidedRewarded getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception {
        listener = new UnityAdsListener(adClientView, placementId);
        initAd(context, adClientView);

        return new ProvidedRewarded(listener) {
            @Override
            public void showAd() {
                show(context, adClientView);
            }
        };
    }

    private void initAd(Context context, AbstractAdClientView adClientView) {
        listener = new UnityAdsListener(adClientView, placementId);
        // Debug mode follows the SDK's test-mode flag on every request.
        boolean isTestMode = AbstractAdClientView.isTestMode();
        AdClientLog.d("AdClientSDK", "[UNITY] [" + adClientView.getAdType().toString() + "]: UnityAds.isInitialized(): " + UnityAds.isInitialized() + ", UnityAds.isReady(placementId) = " + UnityAds.isReady(placementId));
        UnityAds.setListener(listener);
        UnityAds.setDebugMode(isTestMode);

        // An already initialized SDK gets no initialize call, so the load is reported straight
        // away through the new listener.
        if (UnityAds.isInitialized()) {
            listener.onUnityAdsLoadedAd();
        } else {
            // The context must be an Activity, and any other Context fails this cast with
            // ClassCastException. The listener's timer starts only after initialize is called.
            UnityAds.initialize((Activity) context, gameId, listener);
            listener.startTimer();
        }
    }

    private void show(Context context, AbstractAdClientView adClientView) {
        if (UnityAds.isReady(placementId)) {
            // Showing has the same Activity requirement as initialize.
            UnityAds.show((Activity) context, placementId);
        } else {
            // The message includes the ad type's string form, so the failure names the format that
            // could not be shown.
            listener.onFailedToReceiveAd(adClientView, "Error displaying " +
                    adClientView.getAdType().toString() + " ad");
        }
    }

}
