/*
 * Adapts AdMob interstitial callbacks to the SDK's common listener, logging each one and
 * forwarding it with the view to a delegate. A load reports whether the held interstitial is
 * ready, opening counts as the ad being received, leaving the app counts as a click, and closing
 * is passed through. Load failures carry the numeric AdMob code, so a code of 2 becomes "Error:
 * 2".
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitialListener extends AdListener {

    private final AbstractAdListener delegate;

    private final AbstractAdClientView adClientView;

    private final InterstitialAd interstitial;

    public AdMobInterstitialListener(AbstractAdClientView adClientView, InterstitialAd interstitial) {
        this.delegate = new AbstractAdListener(AdNetwork.AD_MOB) {
        };
        this.adClientView = adClientView;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        AdClientLog.d("AdClientSDK", "[ADMOB] [INT]: onAdFailedToLoad : " + errorCode);
        delegate.onFailedToReceiveAd(adClientView, "Error: " + errorCode);
    }

    @Override
    public void onAdLoaded() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [INT]: onAdLoaded");
        // The loaded flag is read from the interstitial itself rather than assumed true, so the
        // SDK gets its current readiness.
        delegate.onLoadedAd(adClientView, interstitial.isLoaded());
    }

    @Override
    public void onAdOpened() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [INT]: onAdOpened");
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void onAdLeftApplication() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [INT]: onAdLeftApplication");
        delegate.onClickedAd(adClientView);
    }

    @Override
    public void onAdClosed() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [INT]: onAdClosed");
        delegate.onClosedAd(adClientView);
    }

    /*
    * Called when an ad fails to be received successfully.
    */
    public void onAdFailed() {
        // This is not an AdListener override. When called, it reports a failure with the fixed
        // message "onAdFailed" instead of an error code.
        AdClientLog.d("AdClientSDK", "[ADMOB] [INT]: onAdFailed");
        delegate.onFailedToReceiveAd(adClientView, "onAdFailed");
    }
}
