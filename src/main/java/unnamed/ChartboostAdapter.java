/*
 * Adapts the static Chartboost SDK to the provider interface for interstitials and rewarded video
 * only; banner requests throw UnsupportedOperationException. Both supported paths run the same
 * sequence: they start the SDK with the app id and signature, install a fresh listener as the
 * delegate, turn off auto caching, replay onCreate and onStart on the activity, then cache an ad
 * for the "Default" location that showAd later displays. The context passed in must be an
 * Activity, since every SDK call casts it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartboostAdapter extends BaseAdNetworkProvider {

    private final String appID;
    private final String appSignature;

    public ChartboostAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);
        this.appID = getAdNetworkParameter(jsonResponse, AdNetworkParameter.APPLICATION_ID);
        this.appSignature = getAdNetworkParameter(jsonResponse, AdNetworkParameter.APP_SIGNATURE);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, final AdType adType, AbstractAdClientView adClientView, boolean dueToVisibilityChange) {
        throw new UnsupportedOperationException();
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(final Context context, final AbstractAdClientView adClientView) throws Exception {
        Chartboost.startWithAppId((Activity) context, appID, appSignature);
        final ChartboostInterstitialListener listener = new ChartboostInterstitialListener(adClientView);
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        // The delegate is a single static setting, so the listener from the most recent
        // interstitial or rewarded request receives all later SDK callbacks.
        Chartboost.setDelegate(listener);
        // With auto caching off, only the explicit cache call below fetches an ad, and showAd
        // relies on it for the same "Default" location.
        Chartboost.setAutoCacheAds(false);
        Chartboost.onCreate((Activity) context);
        Chartboost.onStart((Activity) context);
        Chartboost.cacheInterstitial("Default");

        return new InterstitialWrapper(listener) {
            @Override
            public void showAd() {
                // Errors thrown while showing become a failure callback instead of escaping to the
                // caller.
                try {
                    Chartboost.showInterstitial("Default");
                } catch (Exception e) {
                    listener.onFailed("Error displaying interstitial ad");
                }
            }

            @Override
            public void pause() {
                // Pause, resume and destroy relay the host activity's lifecycle to the SDK.
                Chartboost.onPause((Activity) context);
            }

            @Override
            public void resume() {
                Chartboost.onResume((Activity) context);
            }

            @Override
            public void destroy() {
                Chartboost.onDestroy((Activity) context);
            }
        };
    }
    @Override
    public ProvidedRewarded getProvidedRewarded(final Context context, final AbstractAdClientView adClientView) throws Exception {
        Chartboost.startWithAppId((Activity) context, appID, appSignature);

        final ChartboostRewardedVideoListener listener = new ChartboostRewardedVideoListener(adClientView);
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        Chartboost.setDelegate(listener);
        Chartboost.setAutoCacheAds(false);
        Chartboost.onCreate((Activity) context);
        Chartboost.onStart((Activity) context);
        Chartboost.cacheRewardedVideo("Default");

        return new ProvidedRewarded(listener) {

            @Override
            public void showAd() {
                // Rewarded video checks for a cached ad first; without one, the listener is told
                // of the failure and nothing is shown.
                if (Chartboost.hasRewardedVideo("Default")){
                    Chartboost.showRewardedVideo("Default");
                } else {
                    listener.onFailed("Error displaying rewarded ad");
                }
            }

            @Override
            public void pause() {
                Chartboost.onPause((Activity) context);
            }

            @Override
            public void resume() {
                Chartboost.onResume((Activity) context);
            }

            @Override
            public void destroy() {
                Chartboost.onDestroy((Activity) context);
            }
        };
    }
}
