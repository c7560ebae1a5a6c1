/*
 * Reads the placement id as a Flurry ad space and builds a banner or an interstitial for it. Each
 * is wired to a FlurryAdListener bound to the requesting view and starts fetching at once. Each
 * returned wrapper destroys its Flurry object before the base destroy runs. Native requests go to
 * the superclass.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdInterstitial;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that builds Flurry banners and interstitials from an ad space, given as the placement
 * id; native ads go by placement id.
 */
public class FlurryAdapter extends PlacementIdNativeAdapter {

    private final String adSpace;

    public FlurryAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork, jsonResponse);
        // The ad space is read once here and reused for every banner and interstitial this adapter
        // builds.
        this.adSpace = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_ID);
    }

    /**
     * The banner is displayed into a layout of its own; the listener displays it once fetched.
     */
    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) throws Exception {
        // The returned wrapper exposes this layout as its view, so the layout can be placed in the
        // ad view before the banner arrives.
        FrameLayout layout = new FrameLayout(context);
        final FlurryAdBanner banner = new FlurryAdBanner(context, layout, adSpace);
        banner.setListener(new FlurryAdListener(adClientView));
        // Fetching starts before the wrapper is returned, so results go to the listener set on the
        // line above.
        banner.fetchAd();

        return new AdViewWrapper(layout) {
            @Override
            public void destroy() {
                // banner is captured per call, so each wrapper destroys only its own banner.
                banner.destroy();
                super.destroy();
            }
        };
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        final FlurryAdInterstitial interstitial = new FlurryAdInterstitial(context, adSpace);
        interstitial.setListener(new FlurryAdListener(adClientView));
        interstitial.fetchAd();

        return new InterstitialWrapper(interstitial) {
            @Override
            public void showAd() {
                // showAd maps to Flurry's displayAd on the interstitial captured for this wrapper.
                interstitial.displayAd();
            }

            @Override
            public void destroy() {
                interstitial.destroy();
                super.destroy();
            }
        };
    }
}
