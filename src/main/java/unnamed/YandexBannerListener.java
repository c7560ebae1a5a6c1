/*
 * Adapts Yandex banner events to the SDK's common listener, tagged with the Yandex network. Each
 * override first calls the base implementation, then logs and forwards to a delegate. Loads become
 * received reports, failures carry the error description, and opening counts as a click. Leaving
 * the app also counts as a click unless openInternal is set, and closing is only logged.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequestError;

public class YandexBannerListener extends AdEventListener.SimpleAdEventListener {

    private final AbstractAdListener delegate;

    private AbstractAdClientView adClientView;

    /**
     * Set once at construction and decides whether leaving the app is reported as a click.
     */
    private boolean openInternal;

    public YandexBannerListener(final AbstractAdClientView adClientView, boolean openInternal) {
        this.delegate = new AbstractAdListener(AdNetwork.YANDEX) {
        };
        this.adClientView = adClientView;
        this.openInternal = openInternal;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdClientLog.d("AdClientSDK", "[YANDEX] [BANNER]: onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(@NonNull final AdRequestError error) {
        super.onAdFailedToLoad(error);
        // A null error gives an empty description in both the log and the failure report.
        AdClientLog.d("AdClientSDK", "[YANDEX] [BANNER]: onAdFailedToLoad: " + (error != null ? error.getDescription() : ""));
        delegate.onFailedToReceiveAd(adClientView, error != null ? error.getDescription() : "");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        AdClientLog.d("AdClientSDK", "[YANDEX] [BANNER]: onAdLeftApplication");
        // With openInternal false, an ad that opens and then leaves the app reports a click from
        // each of the two callbacks.
        if (!openInternal) {
            delegate.onClickedAd(adClientView);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdClientLog.d("AdClientSDK", "[YANDEX] [BANNER]: onAdLoaded");
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdClientLog.d("AdClientSDK", "[YANDEX] [BANNER]: onAdOpened");
        delegate.onClickedAd(adClientView);
    }
}
