/*
 * Forwards Mobvista interstitial callbacks to AbstractAdListener events for one view: load success
 * as loaded, show success as received, and close and click as they come. Load failure and show
 * failure both end in onFailedToReceiveAd with the SDK message, so only that message tells them
 * apart.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.mobvista.msdk.out.InterstitialListener;

public class MobvistaInterstitialListener extends AbstractAdListener implements InterstitialListener {

    private final AbstractAdClientView adClientView;

    public MobvistaInterstitialListener(AbstractAdClientView view) {
        super(AdNetwork.MOBVISTA);
        this.adClientView = view;
    }

    public void onInterstitialLoadSuccess() {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialLoadSuccess");
        onLoadedAd(adClientView, true);
    }

    public void onInterstitialLoadFail(String message) {
        // The load-failure log leaves out the message, while the show-failure log includes it.
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialLoadFail");
        onFailedToReceiveAd(adClientView, message);
    }

    public void onInterstitialShowSuccess() {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialShowSuccess");
        // Received is reported only once the ad is shown, not at load.
        onReceivedAd(adClientView);
    }

    public void onInterstitialShowFail(String message) {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialShowFail: " + message);
        onFailedToReceiveAd(adClientView, message);
    }

    public void onInterstitialClosed() {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialClosed");
        onClosedAd(adClientView);
    }

    public void onInterstitialAdClick() {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialAdClick");
        onClickedAd(adClientView);
    }
}
