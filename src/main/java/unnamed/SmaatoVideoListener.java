/*
 * Maps Smaato VAST video callbacks onto the shared ad listener events the same way the
 * interstitial listener does. The one difference is that received is reported directly inside
 * onWillShow instead of being posted to the ad view.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.video.VASTAdListener;

public class SmaatoVideoListener extends AbstractAdListener implements VASTAdListener {

    private final AbstractAdClientView adClientView;

    public SmaatoVideoListener(AbstractAdClientView adClientView) {
        super(com.adclient.android.sdk.type.AdNetwork.SMAATO);
        this.adClientView = adClientView;
    }

    @Override
    public void onReadyToShow() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [VIDEO]: onReadyToShow");
        // Ready to show counts as a successful load. The display itself is reported separately, in
        // onWillShow.
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onWillShow() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [VIDEO]: onWillShow");
        onReceivedAd(adClientView);
    }

    @Override
    public void onWillOpenLandingPage() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [VIDEO]: onWillOpenLandingPage");
        onClickedAd(adClientView);
    }

    @Override
    public void onWillClose() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [VIDEO]: onWillClose");
        onClosedAd(adClientView);
    }

    @Override
    public void onFailedToLoadAd() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [VIDEO]: onFailedToLoadAd");
        onLoadedAd(adClientView, false);
        // A failed load sends a false load result first, then a failure event.
        onFailedToReceiveAd(adClientView);
    }

}
