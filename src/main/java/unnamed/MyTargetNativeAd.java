/*
 * Requests a myTarget native ad for a numeric slot id and copies its title, description and
 * call-to-action text into the client native ad. Load, failure and click are reported through
 * adSynchronizer, and every callback runs only while the client native ad is not destroyed. The
 * loaded ad is kept in a field so that prepareView can register the ad view with it and destroy
 * can unregister it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.type.AdNetwork;
import com.my.target.nativeads.NativeAd;

/**
 * Wraps a myTarget native ad requested for a slot id.
 */
public class MyTargetNativeAd extends NativeAdWrapper {

    private final int slotId;
    /**
     * Stays null until onLoad runs for a live native ad, and becomes null again after destroy.
     * prepareView does nothing while it is null.
     */
    private NativeAd ad;

    public MyTargetNativeAd(Context context, AdClientNativeAd adClientNativeAd, int slotId) throws Exception {
        super(AdNetwork.MY_TARGET, context, adClientNativeAd);
        this.slotId = slotId;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        final NativeAd nativeAd = new NativeAd(slotId, context);
        nativeAd.setListener(new NativeAd.NativeAdListener() {
            @Override
            public void onLoad(NativeAd loadedAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        addTextAsset(AssetType.TITLE_TEXT, nativeAd.getTitle());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAd.getDescription());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAd.getCtaText());
                        // The assets are added before the ad is stored and the load is tracked, so
                        // the response is already filled when the load is reported.
                        ad = nativeAd;
                        adSynchronizer.trackLoad(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onNoAd(final String reason, NativeAd loadedAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        adSynchronizer.reportFailedRequestWithMessage(context, getNativeAd(), reason);
                    }
                });
            }

            @Override
            public void onClick(NativeAd loadedAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        adSynchronizer.trackClick(context, getNativeAd());
                    }
                });
            }
        });
        nativeAd.load();
    }

    @Override
    protected synchronized void prepareView(@NonNull View view) {
        if (ad != null) {
            ad.registerView(view);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // unregisterView releases the view registered in prepareView. Clearing the field makes any
        // later prepareView a no-op.
        if (ad != null) {
            ad.unregisterView();
            ad = null;
        }
    }
}
