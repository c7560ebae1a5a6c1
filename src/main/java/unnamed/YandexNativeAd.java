/*
 * Activates Yandex Metrica with the api key, then asks a NativeAdLoader for an ad on the block id.
 * A loaded ad has its title, body and call to action copied into text assets, gets a click
 * listener and is stored before the load is tracked. A failed load reports the loader's error
 * description. Both outcomes, and the click, run through executeIfNativeAdAlive. prepareView binds
 * the stored ad to a view, and destroy drops it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.type.AdNetwork;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

/**
 * Wraps a Yandex native ad requested for a block id.
 */
public class YandexNativeAd extends NativeAdWrapper {

    private final String apiKey;
    private final String blockId;
    private NativeGenericAd ad;

    public YandexNativeAd(Context context, AdClientNativeAd adClientNativeAd, String apiKey, String blockId) throws Exception {
        super(AdNetwork.YANDEX, context, adClientNativeAd);
        this.apiKey = apiKey;
        this.blockId = blockId;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        // Metrica is activated with the application context on every load, before the loader is
        // created.
        YandexMetrica.activate(context.getApplicationContext(), apiKey);
        NativeAdLoader loader = new NativeAdLoader(context, blockId);
        loader.setOnLoadListener(new NativeAdLoader.OnLoadListener() {
            @Override
            public void onAdLoaded(final NativeGenericAd nativeAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        addTextAsset(AssetType.TITLE_TEXT, nativeAd.getTitle());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAd.getBody());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAd.getCallToAction());
                        // Leaving the app is the native ad's click, as for the banner.
                        nativeAd.setAdEventListener(new AdEventListener.SimpleAdEventListener() {
                            @Override
                            public void onAdLeftApplication() {
                                executeIfNativeAdAlive(new Runnable() {
                                    @Override
                                    public void run() {
                                        adSynchronizer.trackClick(context, getNativeAd());
                                    }
                                });
                            }
                        });
                        // Stored only after the assets and click listener are set up. Until this
                        // point prepareView finds null and binds nothing.
                        ad = nativeAd;
                        adSynchronizer.trackLoad(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(final AdRequestError error) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        // The loader's error description becomes the failure message passed to the
                        // synchronizer.
                        adSynchronizer.reportFailedRequestWithMessage(context, getNativeAd(), error.getDescription());
                    }
                });
            }
        });
        loader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected synchronized void prepareView(@NonNull View view) {
        // Null before a successful load and after destroy(). In that case the view is left
        // unbound.
        if (ad != null) {
            ad.bindView(view);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after the superclass cleanup, so any later prepareView call binds nothing.
        ad = null;
    }
}
