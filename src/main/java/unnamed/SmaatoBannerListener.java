/*
 * Turns Smaato banner callbacks into the shared ad listener events for one ad view. onReceiveAd is
 * called for both success and failure, and the banner status decides which one is reported.
 * Opening a landing page counts as a click. Closing the landing page only logs.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BaseView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.exception.ClosingLandingPageFailed;

public class SmaatoBannerListener extends AbstractAdListener implements AdListenerInterface, BannerStateListener {

    private final AbstractAdClientView adClientView;

    public SmaatoBannerListener(AbstractAdClientView view) {
        super(com.adclient.android.sdk.type.AdNetwork.SMAATO);
        this.adClientView = view;
    }

    @Override
    public void onReceiveAd(AdDownloaderInterface adDownloaderInterface, ReceivedBannerInterface receivedBannerInterface) throws AdReceiveFailed {
        AdClientLog.d("AdClientSDK", "[SMAATO] [BANNER]: onReceiveAd");

        // The error code and message are joined into one reason. For example, code 42 with message
        // "No ad" gives "42: No ad".
        if (receivedBannerInterface.getStatus() == BannerStatus.ERROR) {
            onFailedToReceiveAd(adClientView, String.valueOf(receivedBannerInterface.getErrorCode()) + ": " + receivedBannerInterface.getErrorMessage());
        } else {
            onReceivedAd(adClientView);
        }
    }

    @Override
    public void onWillOpenLandingPage(BaseView baseView) {
        AdClientLog.d("AdClientSDK", "[SMAATO] [BANNER]: onWillOpenLandingPage");
        onClickedAd(adClientView);
    }

    @Override
    public void onWillCloseLandingPage(BaseView baseView) throws ClosingLandingPageFailed {
        // Closing the landing page reports no event, so a banner click is never followed by a
        // close event.
        AdClientLog.d("AdClientSDK", "[SMAATO] [BANNER]: onWillCloseLandingPage");
    }

}
