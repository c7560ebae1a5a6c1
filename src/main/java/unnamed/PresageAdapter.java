/*
 * Serves Presage interstitials only; banner requests throw UnsupportedOperationException. Each
 * interstitial request starts the shared Presage instance with the application context and the API
 * key read from the JSON response. It then creates and loads an interstitial with a listener bound
 * to the client view, and returns a wrapper that shows or destroys it.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;

import io.presage.Presage;
import io.presage.ads.PresageInterstitial;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for Presage ad network.
 */
public class PresageAdapter extends BaseAdNetworkProvider {

    private final String apiKey;

    public PresageAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);
        apiKey = getAdNetworkParameter(jsonResponse, AdNetworkParameter.API_KEY);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType,
                                         AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {

        // The singleton is given the application context, not the passed context, before start is
        // called with the key.
        Presage.getInstance().setContext(context.getApplicationContext());
        Presage.getInstance().start(apiKey);

        final PresageInterstitial interstitial = new PresageInterstitial(context);
        OguryInterstitialListener listener = new OguryInterstitialListener(adClientView);
        interstitial.setPresageInterstitialCallback(listener);
        interstitial.load();

        return new InterstitialWrapper(interstitial) {

            @Override
            public void showAd() {
                // When the interstitial cannot be shown yet, showAd calls the listener's
                // onFailedToReceiveAd for this client view instead of showing.
                if (interstitial != null && interstitial.canShow()) {
                    interstitial.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView);
                }
            }

            @Override
            public void destroy() {
                if (interstitial != null) {
                    interstitial.destroy();
                }
            }
        };
    }

}
