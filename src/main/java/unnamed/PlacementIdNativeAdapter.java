/*
 * Provides native ads only, handing the placement id read from the server response to
 * PlacementIdNativeAd. Banner and interstitial requests throw UnsupportedOperationException, so
 * callers cannot use this network for those formats.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;

import org.json.JSONException;
import org.json.JSONObject;

public class PlacementIdNativeAdapter extends BaseAdNetworkProvider {

    private String placementId;

    public PlacementIdNativeAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);
        // Read once at construction and reused for every native request.
        this.placementId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.PLACEMENT_ID);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView, boolean dueToVisibilityChange) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public NativeAdWrapper getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd adClientNativeAd) throws Exception {
        return new PlacementIdNativeAd(context, adClientNativeAd, placementId);
    }
}
