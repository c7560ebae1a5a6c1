/*
 * Builds Smaato banners, interstitials and VAST videos used as rewarded ads. Each is given the
 * same publisher and adspace ids through setIds before its asynchronous load starts. Each request
 * wires up a Smaato listener that reports to the ad client view and returns a wrapper at once,
 * with results arriving later through that listener.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.AdSettings;
import com.smaato.soma.BannerView;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.video.Video;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Smaato adapter for banners, interstitials and rewarded (VAST) videos of a publisher id and an
 * adspace id (PLACEMENT_ID), both numbers. Native ads are PlacementIdNativeAdapter's, as before
 * the network had an adapter.
 */
public class SmaatoAdapter extends PlacementIdNativeAdapter {

    /**
     * Both ids are parsed once, in the constructor. A value that is not a decimal long throws
     * NumberFormatException, which is not a JSONException, so a caller catching only JSONException
     * does not catch it.
     */
    private final long publisherId;
    private final long adspaceId;

    public SmaatoAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork, jsonResponse);
        this.publisherId = Long.parseLong(getAdNetworkParameter(jsonResponse, AdNetworkParameter.PUBLISHER_ID));
        this.adspaceId = Long.parseLong(getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_ID));
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) throws Exception {
        BannerView bannerView = new BannerView(context);
        // The ids are set before the load starts, the same order every request in this adapter
        // keeps.
        setIds(bannerView.getAdSettings());
        // One listener hears both the received banner and the landing page (the click).
        SmaatoBannerListener listener = new SmaatoBannerListener(adClientView);
        bannerView.addAdListener(listener);
        bannerView.setBannerStateListener(listener);
        bannerView.asyncLoadNewBanner();
        return new AdViewWrapper(bannerView);
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        final Interstitial interstitial = new Interstitial(context);
        setIds(interstitial.getAdSettings());
        interstitial.setInterstitialAdListener(new SmaatoInterstitialListener(adClientView));
        interstitial.asyncLoadNewBanner();

        // showAd calls show on the same interstitial that was loaded. The wrapper adds no destroy
        // of its own.
        return new InterstitialWrapper(interstitial) {
            @Override
            public void showAd() {
                interstitial.show();
            }
        };
    }

    /**
     * The VAST video listener has no reward event, so the ad reports no reward.
     */
    @Override
    public ProvidedRewarded getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception {
        final Video video = new Video(context);
        setIds(video.getAdSettings());
        SmaatoVideoListener listener = new SmaatoVideoListener(adClientView);
        video.setVastAdListener(listener);
        video.asyncLoadNewBanner();

        // The wrapper holds the listener, while the video object is kept by the anonymous class
        // for showAd.
        return new ProvidedRewarded(listener) {
            @Override
            public void showAd() {
                video.show();
            }
        };
    }

    /**
     * Used by all three ad types, so each of them requests the same publisher and adspace.
     */
    private void setIds(AdSettings adSettings) {
        adSettings.setPublisherId(publisherId);
        adSettings.setAdspaceId(adspaceId);
    }
}
