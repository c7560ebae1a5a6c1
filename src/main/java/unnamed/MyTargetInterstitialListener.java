/*
 * Adapts myTarget interstitial callbacks to the hooks inherited from AbstractAdListener, always
 * passing the view given at construction. Each callback logs first and then forwards to its
 * matching hook. Success is reported through onReceivedAd only when the ad is displayed, not when
 * it loads. Video completion is only logged.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.my.target.ads.InterstitialAd;

public class MyTargetInterstitialListener extends AbstractAdListener implements InterstitialAd.InterstitialAdListener {

    private AbstractAdClientView adClientView = null;

    public MyTargetInterstitialListener(AbstractAdClientView adClientView) {
        super(AdNetwork.MY_TARGET);
        this.adClientView = adClientView;
    }

    @Override
    public void onLoad(InterstitialAd interstitialAd) {
        AdClientLog.d("AdClientSDK", "[MYTARGET] [INT]: onLoad");
        // Loading reports only onLoadedAd; a loaded ad that is never shown never reaches
        // onReceivedAd.
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onNoAd(String reason, InterstitialAd interstitialAd) {
        AdClientLog.d("AdClientSDK", "[MYTARGET] [INT]: onNoAd: " + reason);
        // The network's reason string is passed through unchanged as the failure message.
        onFailedToReceiveAd(adClientView, reason);
    }

    @Override
    public void onClick(InterstitialAd interstitialAd) {
        AdClientLog.d("AdClientSDK", "[MYTARGET] [INT]: onClick");
        onClickedAd(adClientView);
    }

    @Override
    public void onDismiss(InterstitialAd interstitialAd) {
        AdClientLog.d("AdClientSDK", "[MYTARGET] [INT]: onDismiss");
        onClosedAd(adClientView);
    }

    @Override
    public void onVideoCompleted(InterstitialAd interstitialAd) {
        // No hook is called, so video completion has no effect beyond the log line.
        AdClientLog.d("AdClientSDK", "[MYTARGET] [INT]: onVideoCompleted");
    }

    @Override
    public void onDisplay(InterstitialAd interstitialAd) {
        AdClientLog.d("AdClientSDK", "[MYTARGET] [INT]: onDisplay");
        onReceivedAd(adClientView);
    }
}
