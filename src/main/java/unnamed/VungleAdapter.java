/*
 * Serves Vungle video ads as interstitials or rewarded ads for one placement, while banner
 * requests throw. Both request paths run initVunglePub, which creates a new listener in a shared
 * field and prepares the VunglePub instance kept in another field. Each returns a wrapper whose
 * showAd plays the placement if it is playable and otherwise reports a failure through that
 * listener. The wrappers forward pause and resume to VunglePub and clear its event listeners on
 * destroy, so after a destroy, events reach a listener again only once a new request re-registers
 * one.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VunglePub;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for Vungle ad network.
 */
public class VungleAdapter extends BaseAdNetworkProvider {

    private String applicationId;
    private String placementReferenceId;

    private VungleListener listener;
    private VunglePub vunglePub;

    public VungleAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);
        // Both ids come from the server response, and a JSONException from reading either
        // propagates out of the constructor.
        applicationId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.APPLICATION_ID);
        placementReferenceId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_ID);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType,
                                         AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) {
        throw new UnsupportedOperationException("Vungle does not support banners");
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws ClassNotFoundException {
        initVunglePub(context, adClientView);

        // The interstitial wrapper holds the VunglePub instance, while the rewarded wrapper below
        // holds the listener. Showing uses the adapter's fields in both cases.
        return new InterstitialWrapper(vunglePub) {
            @Override
            public void showAd() {
                showVideoAd(adClientView);
            }

            @Override
            public void pause() {
                vunglePub.onPause();
            }

            @Override
            public void resume() {
                vunglePub.onResume();
            }

            @Override
            public void destroy() {
                vunglePub.clearEventListeners();
            }
        };
    }

    @Override
    public ProvidedRewarded getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception {
        initVunglePub(context, adClientView);

        return new ProvidedRewarded(listener) {
            @Override
            public void showAd() {
                showVideoAd(adClientView);
            }

            @Override
            public void resume() {
                vunglePub.onResume();
            }

            @Override
            public void pause() {
                vunglePub.onPause();
            }

            @Override
            public void destroy() {
                vunglePub.clearEventListeners();
            }
        };
    }

    @SuppressWarnings("deprecation")
    private void showVideoAd(AbstractAdClientView adClientView) {
        if (vunglePub.isAdPlayable(placementReferenceId)) {
            // Plays with the SDK's global ad configuration. Deprecation warnings for this API are
            // suppressed on the method.
            vunglePub.playAd(placementReferenceId, vunglePub.getGlobalAdConfig());
        } else {
            // Reports the failure through the most recent listener, which belongs to the latest
            // request.
            listener.onFailed(adClientView, "Unable To Play Ad ");
        }
    }

    /**
     * Three paths. A cached instance is resumed, gets its listeners replaced by the new listener
     * and loads the placement. An initialized SDK gets its listeners replaced and loads the
     * placement. An uninitialized SDK is initialized with this placement, and its listeners are set
     * afterwards.
     */
    private void initVunglePub(Context context, AbstractAdClientView adClientView) {
        // A new listener is made on each call and replaces the previous one in the field.
        listener = new VungleListener(adClientView, placementReferenceId);

        if (vunglePub != null) {
            vunglePub.onResume();
            listener.setVunglePub(vunglePub);
            vunglePub.clearAndSetEventListeners(new VungleAdEventListener[]{listener});
            vunglePub.loadAd(placementReferenceId);
        } else {
            vunglePub = VunglePub.getInstance();
            listener.setVunglePub(vunglePub);

            if (vunglePub.isInitialized()) {
                vunglePub.clearAndSetEventListeners(new VungleAdEventListener[]{listener});
                vunglePub.loadAd(placementReferenceId);
            } else {
                // No loadAd call follows on this path, so the placement list passed to init is the
                // only request made here.
                vunglePub.init(context, applicationId, new String[]{placementReferenceId}, listener);
                vunglePub.clearAndSetEventListeners(new VungleAdEventListener[]{listener});
            }
        }

    }
}
