/*
 * Loads one AppLovin native ad through the SDK instance for the stored key. It copies the ad's
 * title, description and call-to-action text into the wrapped native ad's assets, and reports the
 * load or failure through adSynchronizer. Both load callbacks hand their work to
 * executeIfNativeAdAlive. The field ad is null until a load succeeds and again after destroy, and
 * the click listener that prepareView installs checks it on each click.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.type.AdNetwork;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.List;

/**
 * Wraps the first AppLovin native ad loaded with the SDK key. AppLovin leaves clicks to the app,
 * so prepareView opens the ad's click target itself.
 */
public class AppLovinNativeAdAdapter extends NativeAdWrapper {

    private final String sdkKey;
    private AppLovinNativeAd ad;

    public AppLovinNativeAdAdapter(Context context, AdClientNativeAd adClientNativeAd, String sdkKey) throws Exception {
        super(AdNetwork.APPLOVIN, context, adClientNativeAd);
        this.sdkKey = sdkKey;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        AppLovinSdk sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinAdapter.AppLovinSettings(context), context);
        // Asks for a single ad, and the success callback reads only element 0 of the list it gets
        // back.
        sdk.getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(final List<AppLovinNativeAd> ads) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AppLovinNativeAd nativeAd = ads.get(0);
                        addTextAsset(AssetType.TITLE_TEXT, nativeAd.getTitle());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAd.getDescriptionText());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAd.getCtaText());
                        // ad is set after the text assets are added and before trackLoad, so once
                        // the load is reported a click on a prepared view can reach the ad.
                        ad = nativeAd;
                        adSynchronizer.trackLoad(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onNativeAdsFailedToLoad(final int errorCode) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        // The failure is reported with AppLovin's numeric error code turned into
                        // text.
                        adSynchronizer.reportFailedRequestWithMessage(context, getNativeAd(), "Error code: " + errorCode);
                    }
                });
            }
        });
    }

    /**
     * The listener is installed whether or not ad is loaded yet. Because it reads ad only at click
     * time, a view prepared before the load starts working once ad is set.
     */
    @Override
    protected synchronized void prepareView(@NonNull View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null before a successful load and after destroy, so a click in either case
                // neither opens a target nor is tracked.
                if (ad != null) {
                    ad.launchClickTarget(v.getContext());
                    // The click is tracked only after launchClickTarget returns. If that call
                    // throws, no click is recorded.
                    adSynchronizer.trackClick(v.getContext(), getNativeAd());
                }
            }
        });
    }

    @Override
    public void destroy() {
        // super.destroy runs first, then the reference is dropped. No AppLovin call releases the
        // ad here.
        super.destroy();
        ad = null;
    }
}
