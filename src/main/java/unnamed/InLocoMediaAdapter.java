/*
 * Reads the placement id as an InLoco Media ad unit id and builds a banner AdView or an
 * InterstitialAd for it. Each gets a listener bound to the requesting view, and loading starts
 * before the wrapper is returned. Each wrapper's destroy releases its InLoco object before the
 * base destroy runs. Native ads come from the superclass.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.inlocomedia.android.ads.AdView;
import com.inlocomedia.android.ads.interstitial.InterstitialAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that builds InLoco Media banners and interstitials from an ad unit id, given as the
 * placement id; native ads go by placement id.
 */
public class InLocoMediaAdapter extends PlacementIdNativeAdapter {

    private final String adUnitId;

    public InLocoMediaAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork, jsonResponse);
        this.adUnitId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_ID);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) throws Exception {
        // Unlike the Flurry banner, the AdView itself becomes the wrapper's view, so no extra
        // layout is made.
        final AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        // The listener is attached before loadAd so the first result reaches the view.
        adView.setAdListener(new InLocoMediaBannerListener(adClientView));
        adView.loadAd();

        return new AdViewWrapper(adView) {
            @Override
            public void destroy() {
                adView.destroy();
                super.destroy();
            }
        };
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setInterstitialAdListener(new InLocoMediaInterstitialListener(adClientView));
        interstitialAd.loadAd();

        return new InterstitialWrapper(interstitialAd) {
            @Override
            public void showAd() {
                // show is called directly; this wrapper does not check whether the interstitial
                // has loaded.
                interstitialAd.show();
            }

            @Override
            public void destroy() {
                interstitialAd.destroy();
                super.destroy();
            }
        };
    }
}
