/*
 * Uses Pubnative small layouts for banners, large layouts for interstitials and PubnativeNativeAd
 * for native ads, with an app token and placement name read from the JSON response. Banner and
 * interstitial requests first push the client's targeting into the Pubnative SDK. They then init
 * the SDK, attach a listener and load the layout. The banner wrapper is also passed to its
 * listener, and its getView returns whatever view was stored through setPNSmallLayoutView.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.Gender;
import com.adclient.android.sdk.type.TargetingParams;
import com.adclient.android.sdk.view.AbstractAdClientView;

import java.util.ArrayList;

import net.pubnative.sdk.core.Pubnative;
import net.pubnative.sdk.core.request.PNAdTargetingModel;
import net.pubnative.sdk.layouts.PNLargeLayout;
import net.pubnative.sdk.layouts.PNSmallLayout;
import net.pubnative.sdk.layouts.PNSmallLayoutView;

import org.json.JSONException;
import org.json.JSONObject;

public class PubnativeAdapter extends BaseAdNetworkProvider {

    /**
     * Both values are read in the constructor and passed to every init and load call.
     */
    private String appToken;
    private String placementName;

    public PubnativeAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);
        appToken = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PUBNATIVE_APP_TOKEN);
        placementName = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_NAME);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType,
                                         AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) throws Exception {

        // Targeting is set through static SDK calls before init and load.
        setUpCustomParams(adClientView.getParamParser().getTargetingParams());

        Pubnative.init(context, appToken);

        PNSmallLayout smallLayout = new PNSmallLayout();
        PubnativeSmallViewWrapper viewWrapper = new PubnativeSmallViewWrapper(smallLayout, context);

        // The listener receives the layout and the wrapper, so it can work with both once loading
        // finishes.
        PubNativeBannerListener listener = new PubNativeBannerListener(adClientView, smallLayout, viewWrapper);
        smallLayout.setLoadListener(listener);
        smallLayout.load(context, appToken, placementName);

        return viewWrapper;
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {

        setUpCustomParams(adClientView.getParamParser().getTargetingParams());

        Pubnative.init(context, appToken);

        // create large layout
        final PNLargeLayout largeLayout = new PNLargeLayout();
        PubNativeLargeListener listener = new PubNativeLargeListener(adClientView, largeLayout);
        largeLayout.setLoadListener(listener);
        largeLayout.load(context, appToken, placementName);

        // The wrapper is built around the listener rather than the layout; showAd calls show on
        // the large layout created above.
        return new InterstitialWrapper(listener) {
            @Override
            public void showAd() {
                if (largeLayout != null) {
                    largeLayout.show();
                }
            }
        };
    }

    /**
     * For child-directed requests only COPPA mode is switched on, and age, gender and interests
     * are left out. Otherwise age is copied when positive, gender becomes "m" for MALE and "f" for
     * any other value, and a non-empty interest list is copied into a new ArrayList. setTargeting
     * runs in both cases, with an empty model for children. Nothing happens when targetingParams
     * is null.
     */
    private void setUpCustomParams(TargetingParams targetingParams) {
        if (targetingParams != null) {
            PNAdTargetingModel targetingModel = new PNAdTargetingModel();

            if (targetingParams.isForChildren()) {
                Pubnative.setCoppaMode(targetingParams.isForChildren());
            } else {
                if (targetingParams.getAge() > 0) {
                    targetingModel.age = targetingParams.getAge();
                }
                if (targetingParams.getGender() != null) {
                    targetingModel.gender = targetingParams.getGender() == Gender.MALE ? "m" : "f";
                }
                if (targetingParams.getInterests().size() > 0) {
                    targetingModel.interests = new ArrayList<>(targetingParams.getInterests());
                }
            }

            Pubnative.setTargeting(targetingModel);
        }
    }

    @Override
    public NativeAdWrapper getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd adClientNativeAd) throws Exception {
        return new PubnativeNativeAd(context, adClientNativeAd, appToken,placementName);
    }

    /**
     * Banner wrapper that keeps the small layout so that destroy can stop its view tracking. The
     * base class receives the layout's view at construction, but getView returns the separately
     * stored smallLayoutView, which is null until setPNSmallLayoutView is called.
     */
    public static class PubnativeSmallViewWrapper extends AdViewWrapper {

        private PNSmallLayout layout;

        PubnativeSmallViewWrapper(PNSmallLayout layout, Context context) {
            super(layout.getView(context));
            this.layout = layout;
        }

        @Override
        public PNSmallLayoutView getView() {
            return smallLayoutView;
        }

        @Override
        public void destroy() {
            layout.stopTrackingView();
        }

        public void setPNSmallLayoutView(PNSmallLayoutView view) {
            this.smallLayoutView = view;
        }

        private PNSmallLayoutView smallLayoutView;
    }
}
