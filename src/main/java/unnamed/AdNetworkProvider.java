/*
 * Sets out what each ad-network integration provides: one load method for each format (banner
 * view, interstitial, rewarded and native), each taking the host view or native ad it serves.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.view.AbstractAdClientView;

public interface AdNetworkProvider {
    AdViewWrapper loadAd(AbstractAdClientView view, boolean oneTimeRequest);

    InterstitialWrapper loadInterstitial(Context context, AbstractAdClientView view);

    ProvidedRewarded loadRewarded(Context context, AbstractAdClientView view);

    NativeAdWrapper initNativeAdWrapper(@NonNull final Context context, AdClientNativeAd adClientNativeAd) throws Exception;
}
