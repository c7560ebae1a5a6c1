/*
 * Requests a StartApp native ad after initialising the StartApp SDK with the application id and
 * the adReturn flag. The ad's title and description are copied into the client native ad, and load
 * and failure are reported through adSynchronizer. Clicks are reported only after prepareView
 * registers the ad view for interaction with a display listener. The loaded ad is kept in a field
 * for that registration and cleared on destroy.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.type.AdNetwork;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Wraps a StartApp native ad of the application id.
 */
public class StartAppNativeAd extends NativeAdWrapper {

    private final String applicationId;
    /**
     * Passed unchanged as the third argument of StartAppSDK.init on each load.
     */
    private final boolean adReturn;
    /**
     * Fully qualified because this class has the same simple name as StartApp's native ad class.
     */
    private com.startapp.android.publish.adsCommon.StartAppNativeAd ad;

    public StartAppNativeAd(Context context, AdClientNativeAd adClientNativeAd, String applicationId, boolean adReturn) throws Exception {
        super(AdNetwork.START_APP, context, adClientNativeAd);
        this.applicationId = applicationId;
        this.adReturn = adReturn;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        // Init runs on every load, before the native ad is created.
        StartAppSDK.init(context, applicationId, adReturn);
        final com.startapp.android.publish.adsCommon.StartAppNativeAd nativeAd = new com.startapp.android.publish.adsCommon.StartAppNativeAd(context);
        nativeAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad loadedAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        addTextAsset(AssetType.TITLE_TEXT, nativeAd.getTitle());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAd.getDescription());
                        // Only the title and description are added. No call-to-action text is set
                        // for this network.
                        ad = nativeAd;
                        adSynchronizer.trackLoad(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(final Ad failedAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        adSynchronizer.reportFailedRequestWithMessage(context, getNativeAd(), failedAd.getErrorMessage());
                    }
                });
            }
        });
    }

    @Override
    protected synchronized void prepareView(@NonNull final View view) {
        if (ad != null) {
            // Of the four display callbacks, only adClicked reports anything. The hidden,
            // displayed and not-displayed events are ignored.
            ad.registerViewForInteraction(view, new AdDisplayListener() {
                @Override
                public void adHidden(Ad shownAd) {
                }

                @Override
                public void adDisplayed(Ad shownAd) {
                }

                @Override
                public void adClicked(Ad shownAd) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            // The context is taken from the view, because the context given to
                            // load is not kept after loading.
                            adSynchronizer.trackClick(view.getContext(), getNativeAd());
                        }
                    });
                }

                @Override
                public void adNotDisplayed(Ad shownAd) {
                }
            });
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only the field is cleared, and nothing is unregistered from the StartApp ad. A later
        // prepareView does nothing.
        ad = null;
    }
}
