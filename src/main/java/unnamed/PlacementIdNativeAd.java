package unnamed;

import android.content.Context;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;

/**
 * The native ad of PlacementIdNativeAdapter. Its caller does not pass the network on; a bare
 * placement id is the Facebook Audience Network's request key, so this is a Facebook native ad.
 */
public class PlacementIdNativeAd extends FacebookNativeAdAdapter {

    public PlacementIdNativeAd(Context context, AdClientNativeAd adClientNativeAd, String placementId) throws Exception {
        super(context, adClientNativeAd, placementId);
    }
}
