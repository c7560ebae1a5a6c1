/*
 * Requests one Facebook Audience Network native ad and turns its title, body and call to action
 * into the wrapped native ad's text assets. Load, failure and click are reported through
 * adSynchronizer, and each callback's work goes through executeIfNativeAdAlive. Unlike the
 * AppLovin wrapper, click handling is left to Facebook: prepareView registers the view with the
 * loaded ad, and Facebook's onAdClicked triggers the tracking. destroy unregisters the view,
 * destroys the ad and clears the field.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.type.AdNetwork;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

/**
 * Wraps a Facebook Audience Network native ad requested for a placement id.
 */
public class FacebookNativeAdAdapter extends NativeAdWrapper {

    private final String placementId;
    private NativeAd ad;

    public FacebookNativeAdAdapter(Context context, AdClientNativeAd adClientNativeAd, String placementId) throws Exception {
        super(AdNetwork.FACEBOOK, context, adClientNativeAd);
        this.placementId = placementId;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        // The callbacks read this captured local. The field ad is set only once loading succeeds.
        final NativeAd nativeAd = new NativeAd(context, placementId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad loadedAd, final AdError adError) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        // The failure is reported with Facebook's error text rather than a code.
                        adSynchronizer.reportFailedRequestWithMessage(context, getNativeAd(), adError.getErrorMessage());
                    }
                });
            }

            @Override
            public void onAdLoaded(Ad loadedAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        addTextAsset(AssetType.TITLE_TEXT, nativeAd.getAdTitle());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAd.getAdBody());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAd.getAdCallToAction());
                        // ad is set before the listener hears of it, as prepareView binds nothing
                        // while ad is null.
                        ad = nativeAd;
                        adSynchronizer.trackLoad(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onAdClicked(Ad loadedAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        // Clicks reach the tracker only through this callback, since prepareView
                        // sets no click listener of its own.
                        adSynchronizer.trackClick(context, getNativeAd());
                    }
                });
            }

            // Facebook's impression callback is left empty, so this class reports no impression.
            @Override
            public void onLoggingImpression(Ad loadedAd) {
            }
        });
        // All callbacks are attached before loadAd, so no result can arrive before the listener is
        // in place.
        nativeAd.loadAd();
    }

    @Override
    protected synchronized void prepareView(@NonNull View view) {
        // A view prepared before the load finishes is skipped and not registered later by this
        // class. prepareView must therefore run after the load is reported for the view to be tied
        // to the ad.
        if (ad != null) {
            ad.registerViewForInteraction(view);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (ad != null) {
            // The view is unregistered before the ad is destroyed. The null check makes a second
            // destroy, or a destroy before any load, skip both calls.
            ad.unregisterView();
            ad.destroy();
            ad = null;
        }
    }
}
