package unnamed;

import android.content.Context;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that builds InMobi banners, interstitials and rewarded ads from a placement id. A rewarded
 * ad is an interstitial whose listener reports the reward; native ads go by placement id.
 */
public class InMobiAdapter extends PlacementIdNativeAdapter {

    private final String placementId;

    public InMobiAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork, jsonResponse);
        this.placementId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_ID);
    }

    /**
     * InMobi placement ids are numbers; any other id throws NumberFormatException, which the base
     * class logs as a failed request.
     */
    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) throws Exception {
        InMobiBanner banner = new InMobiBanner(context, Long.parseLong(placementId));
        InMobiBannerListener listener = new InMobiBannerListener(adClientView);
        banner.setListener(listener);
        // The timer turns an SDK that never answers into a failure.
        listener.startTimer();
        banner.load();
        return new AdViewWrapper(banner);
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        final InMobiInterstitial interstitial = newInterstitial(context, new InMobiInterstitialListener(adClientView));

        return new InterstitialWrapper(interstitial) {
            @Override
            public void showAd() {
                interstitial.show();
            }
        };
    }

    @Override
    public ProvidedRewarded getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception {
        InMobiInterstitialListener listener = new InMobiInterstitialListener(adClientView);
        final InMobiInterstitial interstitial = newInterstitial(context, listener);

        return new ProvidedRewarded(listener) {
            @Override
            public void showAd() {
                interstitial.show();
            }
        };
    }

    /**
     * Loads an interstitial with the listener's timer armed.
     */
    private InMobiInterstitial newInterstitial(Context context, InMobiInterstitialListener listener) {
        InMobiInterstitial interstitial = new InMobiInterstitial(context, Long.parseLong(placementId), listener);
        listener.startTimer();
        interstitial.load();
        return interstitial;
    }
}
