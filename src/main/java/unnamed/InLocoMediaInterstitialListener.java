/*
 * Forwards In Loco Media interstitial callbacks to a delegate of the common listener, since the
 * class already extends the SDK's listener type. Readiness reports a loaded ad, opening reports it
 * received, closing and errors pass through, and leaving the app is counted as a click.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.interstitial.InterstitialAd;
import com.inlocomedia.android.ads.interstitial.InterstitialAdListener;

public class InLocoMediaInterstitialListener extends InterstitialAdListener {

    private final AbstractAdListener delegate;
    private final AbstractAdClientView adClientView;

    public InLocoMediaInterstitialListener(AbstractAdClientView adClientView) {
        // The empty anonymous subclass gives an instance tagged with the In Loco Media network for
        // all forwarding.
        this.delegate = new AbstractAdListener(AdNetwork.IN_LOCO_MEDIA) {
        };
        this.adClientView = adClientView;
    }

    @Override
    public void onAdReady(InterstitialAd interstitialAd) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [INT]: onAdReady");
        // The ready flag is fixed at true here.
        delegate.onLoadedAd(adClientView, true);
    }

    @Override
    public void onAdError(InterstitialAd interstitialAd, AdError errorCode) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [INT]: onAdError: " + errorCode.name());
        // The error's name() becomes the failure message.
        delegate.onFailedToReceiveAd(adClientView, errorCode.name());
    }

    @Override
    public void onAdOpened(InterstitialAd ad) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [INT]: onAdOpened");
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void onAdClosed(InterstitialAd ad) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [INT]: onAdClosed");
        delegate.onClosedAd(adClientView);
    }

    @Override
    public void onAdLeftApplication(InterstitialAd ad) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [INT]: onAdLeftApplication");
        // Leaving the application is the only event here reported as a click.
        delegate.onClickedAd(adClientView);
    }
}
