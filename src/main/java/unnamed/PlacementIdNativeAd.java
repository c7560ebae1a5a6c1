package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetwork;

/**
 * Placeholder: the native ad of this network is written on its own branch.
 */
public class PlacementIdNativeAd extends NativeAdWrapper {

    public PlacementIdNativeAd(Context context, AdClientNativeAd adClientNativeAd, String placementId) {
        super(AdNetwork.FACEBOOK, context, adClientNativeAd);
    }

    @Override
    protected void load(@NonNull Context context) {
    }

    @Override
    protected void prepareView(@NonNull View view) {
    }
}
