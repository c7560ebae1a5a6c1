/*
 * Maps Smaato interstitial callbacks onto the shared ad listener events: ready to show becomes a
 * successful load, will show becomes received, opening the landing page becomes a click, and will
 * close becomes closed.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.interstitial.InterstitialAdListener;

public class SmaatoInterstitialListener extends AbstractAdListener implements InterstitialAdListener {

    private final AbstractAdClientView adClientView;

    public SmaatoInterstitialListener(AbstractAdClientView view) {
        super(com.adclient.android.sdk.type.AdNetwork.SMAATO);
        this.adClientView = view;
    }

    @Override
    public void onReadyToShow() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onReadyToShow");
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onWillShow() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onWillShow");
        // The received event is posted through the ad view's postRunnable rather than raised
        // inside the SDK callback. The video listener instead reports it directly.
        adClientView.postRunnable(new Runnable() {
            @Override
            public void run() {
                onReceivedAd(adClientView);
            }
        });
    }

    @Override
    public void onWillOpenLandingPage() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onWillOpenLandingPage");
        onClickedAd(adClientView);
    }

    @Override
    public void onWillClose() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onWillClose");
        onClosedAd(adClientView);
    }

    @Override
    public void onFailedToLoadAd() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onFailedToLoadAd");
        // A failed load sends two events in this order: first a false load result, then a failure.
        onLoadedAd(adClientView, false);
        onFailedToReceiveAd(adClientView);
    }

}
