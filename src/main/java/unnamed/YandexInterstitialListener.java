/*
 * Adapts Yandex interstitial events to the SDK's common listener, tagged with the Yandex network.
 * Each override calls its base implementation before logging and forwarding with the view. Loading
 * reports a ready ad, being shown counts as received, dismissal as closed and opening as a click.
 * Leaving the app counts as a click only when openInternal is false. onAdClosed is only logged, so
 * the SDK learns of closing through onInterstitialDismissed.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.InterstitialEventListener;

public class YandexInterstitialListener extends InterstitialEventListener.SimpleInterstitialEventListener {

    private final AbstractAdListener delegate;

    private AbstractAdClientView adClientView;

    private boolean openInternal;

    public YandexInterstitialListener(final AbstractAdClientView adClientView, boolean openInternal) {
        this.delegate = new AbstractAdListener(AdNetwork.YANDEX) {
        };
        this.adClientView = adClientView;
        this.openInternal = openInternal;
    }

    @Override
    public void onInterstitialDismissed() {
        super.onInterstitialDismissed();
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onInterstitialDismissed");

        delegate.onClosedAd(adClientView);
    }

    @Override
    public void onInterstitialFailedToLoad(final AdRequestError error) {
        super.onInterstitialFailedToLoad(error);
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onInterstitialFailedToLoad");

        // Unlike the banner listener, a null error passes null as the failure message rather than
        // an empty string.
        delegate.onFailedToReceiveAd(adClientView, error != null ? error.getDescription() : null);
    }

    @Override
    public void onInterstitialLoaded() {
        super.onInterstitialLoaded();
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onInterstitialLoaded");

        // Readiness is reported as true without querying the interstitial.
        delegate.onLoadedAd(adClientView, true);
    }

    @Override
    public void onInterstitialShown() {
        super.onInterstitialShown();
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onInterstitialShown");

        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onAdClosed");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onAdLeftApplication");

        // openInternal suppresses only this click, and onAdOpened below reports one regardless.
        if (!openInternal) {
            delegate.onClickedAd(adClientView);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onAdOpened");

        delegate.onClickedAd(adClientView);
    }
}
