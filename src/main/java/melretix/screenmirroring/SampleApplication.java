package melretix.screenmirroring;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.adclient.android.sdk.nativeads.ClientNativeAdListener;
import com.adclient.android.sdk.type.ParamsType;

import java.util.HashMap;

/**
 * Sample Application. Used for proper multidex application.
 */

public class SampleApplication extends MultiDexApplication {
    private AdClientNativeAd adClient; //member variable to access loaded Ad

    /**
     * Load ad of the given {@link AdClientNativeAd}.
     *
     * @param context               - app context
     * @param configuration         - dynamically given provider configuration
     * @param adRenderer            - renderer for custom ad views
     * @param clientNativeAdListener - instance of {@link ClientNativeAdListener} for callbacks
     */
    public void loadAd(Context context, HashMap<ParamsType, Object> configuration, AdClientNativeAdRenderer adRenderer, ClientNativeAdListener clientNativeAdListener) {
        // Skips the whole call while a load is in progress, so an ad being loaded is never
        // destroyed. Arguments passed in the meantime are dropped.
        if (adClient == null || !adClient.isLoadingInProgress()) {

            //Destroy current ad before loading new one.
            if (adClient != null) {
                adClient.destroy();
            }

            // Each load gets a fresh instance. Configuration, renderer and listener are set before
            // load() is called.
            adClient = new AdClientNativeAd(context);
            adClient.setConfiguration(context, configuration);
            adClient.setRenderer(adRenderer);
            adClient.setClientNativeAdListener(clientNativeAdListener);
            adClient.load(context);
        }
    }

    /**
     * Returns the current {@link AdClientNativeAd}.
     *
     * @return - {@link AdClientNativeAd}
     */
    public AdClientNativeAd getAd() {
        return adClient;
    }

    /**
     * True only for a live instance that has finished loading and holds an ad. Returns false
     * before the first loadAd call.
     */
    public boolean isAdReady(){
        return (adClient != null && !adClient.isDestroyed() && !adClient.isLoadingInProgress() && adClient.isAdLoaded());
    }
}
