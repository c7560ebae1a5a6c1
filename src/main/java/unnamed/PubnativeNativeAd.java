/*
 * Requests a PubNative native ad with an app token for a named placement and copies its title,
 * description and call-to-action into the client native ad. Load, failure and click are reported
 * through adSynchronizer. Pubnative is initialised with the token on each load, before the request
 * starts. The loaded model is kept so that prepareView can start tracking on the ad view and
 * destroy can stop it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.type.AdNetwork;

import net.pubnative.sdk.core.Pubnative;
import net.pubnative.sdk.core.request.PNAdModel;
import net.pubnative.sdk.core.request.PNRequest;

/**
 * Wraps a PubNative native ad requested with the app token for a placement.
 */
public class PubnativeNativeAd extends NativeAdWrapper {

    private final String appToken;
    private final String placementName;
    /**
     * Null until a live native ad receives a loaded model, and null again after destroy.
     */
    private PNAdModel ad;

    public PubnativeNativeAd(Context context, AdClientNativeAd adClientNativeAd, String appToken, String placementName) throws Exception {
        super(AdNetwork.PUBNATIVE_SDK, context, adClientNativeAd);
        this.appToken = appToken;
        this.placementName = placementName;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        Pubnative.init(context, appToken);
        new PNRequest().start(context, appToken, placementName, new PNRequest.Listener() {
            @Override
            public void onPNRequestLoadFinish(PNRequest request, final PNAdModel model) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        addTextAsset(AssetType.TITLE_TEXT, model.getTitle());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, model.getDescription());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, model.getCallToAction());
                        // The click listener is set on the model before the model is stored and
                        // the load is reported. It checks again that the native ad is alive, since
                        // a click can come at any later time.
                        model.setClickListener(new PNAdModel.ClickListener() {
                            @Override
                            public void onPNAdClick(PNAdModel clicked) {
                                executeIfNativeAdAlive(new Runnable() {
                                    @Override
                                    public void run() {
                                        adSynchronizer.trackClick(context, getNativeAd());
                                    }
                                });
                            }
                        });
                        ad = model;
                        adSynchronizer.trackLoad(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onPNRequestLoadFail(PNRequest request, final Exception exception) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        // The exception's message may be null, and it is passed on as it is.
                        adSynchronizer.reportFailedRequestWithMessage(context, getNativeAd(), exception.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected synchronized void prepareView(@NonNull View view) {
        if (ad != null) {
            ad.startTracking(view);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // stopTracking ends the tracking started in prepareView. With the field cleared, later
        // prepareView calls do nothing.
        if (ad != null) {
            ad.stopTracking();
            ad = null;
        }
    }
}
