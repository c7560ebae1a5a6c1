/*
 * Builds Mobvista interstitial and rewarded video ads for one unit id. The Mobvista SDK is
 * initialised with the application id and API key before each request. Each request then makes a
 * new handler, sets its listener and starts loading. It returns a wrapper whose showAd shows that
 * same handler.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.mobvista.msdk.out.MVInterstitialHandler;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.mobvista.msdk.out.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mobvista adapter for interstitial and rewarded video ads of a unit id (PLACEMENT_ID), the SDK
 * initialised with the application id and key. Banner requests throw and native ads are
 * PlacementIdNativeAdapter's, as before the network had an adapter.
 */
public class MobvistaAdapter extends PlacementIdNativeAdapter {

    /**
     * All three values are read from the network response when the adapter is built and stay fixed
     * for all of its requests.
     */
    private final String applicationId;
    private final String apiKey;
    private final String unitId;

    public MobvistaAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork, jsonResponse);
        this.applicationId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.APPLICATION_ID);
        this.apiKey = getAdNetworkParameter(jsonResponse, AdNetworkParameter.API_KEY);
        this.unitId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_ID);
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        // The SDK is initialised on every request, not once per adapter, so each handler is
        // created after init has run with this adapter's ids.
        initSdk(context);
        final MVInterstitialHandler interstitial = new MVInterstitialHandler(context, unitId);
        interstitial.setInterstitialListener(new MobvistaInterstitialListener(adClientView));
        interstitial.preload();

        return new InterstitialWrapper(interstitial) {
            @Override
            public void showAd() {
                interstitial.show();
            }
        };
    }

    @Override
    public ProvidedRewarded getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception {
        initSdk(context);
        final MVRewardVideoHandler rewardVideo = new MVRewardVideoHandler(context, unitId);
        MobvistaRewardedVideoListener listener = new MobvistaRewardedVideoListener(adClientView);
        rewardVideo.setRewardVideoListener(listener);
        rewardVideo.load();

        // The wrapper holds the listener. The handler is kept only by the anonymous class, which
        // needs it for showAd.
        return new ProvidedRewarded(listener) {
            @Override
            public void showAd() {
                rewardVideo.show();
            }
        };
    }

    /**
     * Builds the configuration map through the SDK itself from the application id and key, then
     * passes it with the context to init.
     */
    private void initSdk(Context context) {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        sdk.init(sdk.getMVConfigurationMap(applicationId, apiKey), context);
    }
}
