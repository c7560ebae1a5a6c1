/*
 * Serves Tapjoy interstitial and rewarded ads from one named placement; banner requests throw
 * UnsupportedOperationException. Both ad kinds call init, which creates a listener for the client
 * view and fetches the placement. It then requests content at once or connects the SDK first. Both
 * ad kinds display the placement through show. The listener and placement are instance fields that
 * each init call replaces, so every wrapper from this adapter shows the most recently requested
 * placement.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for Tapjoy ad network.
 */
public class TapjoyAdapter extends BaseAdNetworkProvider {

    private String sdkKey;
    private String placementName;

    /**
     * Replaced on every init call and shared by the interstitial and rewarded wrappers.
     */
    private TapjoyListener listener;
    private TJPlacement placement;

    public TapjoyAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);
        this.sdkKey = getAdNetworkParameter(jsonResponse, AdNetworkParameter.SDK_KEY);
        this.placementName = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_NAME);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType,
                                         AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) {
        throw new UnsupportedOperationException();
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) {
        init(context, adClientView);

        return new InterstitialWrapper(listener) {
            @Override
            public void showAd() {
                show(adClientView);
            }

            // Pause and resume map to Tapjoy's activity stop and start, casting the request's
            // context to Activity.
            @Override
            public void pause() {
                Tapjoy.onActivityStop((Activity) context);
            }

            @Override
            public void resume() {
                Tapjoy.onActivityStart((Activity) context);
            }

            @Override
            public void destroy() {
                super.destroy();
            }
        };
    }

    @Override
    public ProvidedRewarded getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception {
        init(context, adClientView);

        return new ProvidedRewarded(listener) {
            @Override
            public void showAd() {
                show(adClientView);
            }

            @Override
            public void pause() {
                Tapjoy.onActivityStop((Activity) context);
            }

            @Override
            public void resume() {
                Tapjoy.onActivityStart((Activity) context);
            }

            @Override
            public void destroy() {
                super.destroy();
            }
        };
    }

    /**
     * Order matters here: the listener is created before the placement is fetched with it, and the
     * placement is then handed back to the listener. Content is requested directly only when the
     * SDK is already connected; otherwise connect is called with the same listener. The listener's
     * timer starts after either path.
     */
    private void init(Context context, AbstractAdClientView adClientView) {
        listener = new TapjoyListener(adClientView);
        Tapjoy.setActivity((Activity) context);
        Hashtable<String, Object> connectFlags = new Hashtable<>();
        // In test mode the connect flags turn on logging and the SDK's debug output is enabled.
        if (AbstractAdClientView.isTestMode()) {
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
            Tapjoy.setDebugEnabled(true);
        }

        placement = Tapjoy.getPlacement(placementName, listener);
        placement.setMediationName("epom");
        placement.setAdapterVersion("3.8");
        listener.setPlacement(placement);

        if (Tapjoy.isConnected()) {
            placement.requestContent();
        } else {
            Tapjoy.connect(context.getApplicationContext(), sdkKey, connectFlags, listener);
        }
        listener.startTimer();

        placement.setVideoListener(listener);
    }

    private void show(AbstractAdClientView adClientView) {
        // When there is no placement, the failure goes to the listener's onFailedToReceiveAd with
        // a fixed message.
        if (placement != null) {
            placement.showContent();
        } else {
            listener.onFailedToReceiveAd(adClientView, "Error displaying " +
                    "rewarded ad");
        }
    }
}
