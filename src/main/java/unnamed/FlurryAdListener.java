package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;

/**
 * Handle events for Flurry SDK
 */

public class FlurryAdListener extends AbstractAdListener implements FlurryAdBannerListener, FlurryAdInterstitialListener {

    /**
     * One instance serves both banners and interstitials. The type of the ad argument picks which
     * overload runs.
     */
    private AbstractAdClientView adClientView;

    public FlurryAdListener(AbstractAdClientView adClientView) {
        super(AdNetwork.FLURRY);
        this.adClientView = adClientView;
    }

    /**
     * Called when ad has been received
     * @param flurryAdBanner The ad which has been received
     */
    @Override
    public void onFetched(FlurryAdBanner flurryAdBanner) {
        AdClientLog.d("AdClientSDK", "[FLURRY]:" + adClientView.getAdType().toString() + " onFetched ");
        // The banner is shown as soon as it is fetched, and only then reported as received.
        flurryAdBanner.displayAd();
        onReceivedAd(adClientView);
    }

    /**
     * Called when ad has been rendered
     * @param flurryAdBanner The ad which has been rendered
     */
    @Override
    public void onRendered(FlurryAdBanner flurryAdBanner) {
        // Rendering is only logged; the fetch has already reported the banner as received.
        AdClientLog.d("AdClientSDK", "[FLURRY]:" + adClientView.getAdType().toString() + " onRendered ");
    }

    /**
     * Called when ad has opened on full screen
     * @param flurryAdBanner The ad which has been opened on full screen
     */

    @Override
    public void onShowFullscreen(FlurryAdBanner flurryAdBanner) {
        AdClientLog.d("AdClientSDK", "[FLURRY]: " + adClientView.getAdType().toString() + "onShowFullscreen ");
    }

    /**
     * Called when ads has closed full screen
     * @param flurryAdBanner The ad which has been closed on full screen
     */
    @Override
    public void onCloseFullscreen(FlurryAdBanner flurryAdBanner) {
        AdClientLog.d("AdClientSDK", "[FLURRY]:" + adClientView.getAdType().toString() + " onCloseFullscreen ");
    }

    /**
     * Called when ads has left application
     * @param flurryAdBanner The ad which has left application
     */
    @Override
    public void onAppExit(FlurryAdBanner flurryAdBanner) {
        AdClientLog.d("AdClientSDK", "[FLURRY]:" + adClientView.getAdType().toString() + " onAppExit ");
    }

    /**
     * Called when ads has clicked
     * @param flurryAdBanner The ad which has been clicked
     */
    @Override
    public void onClicked(FlurryAdBanner flurryAdBanner) {
        AdClientLog.d("AdClientSDK", "[FLURRY]:" + adClientView.getAdType().toString() + " onClicked ");
        // Clicks are reported the same way for banners and interstitials.
        onClickedAd(adClientView);
    }

    /**
     * Called when video has completed
     * @param flurryAdBanner The ad which has been played
     */
    @Override
    public void onVideoCompleted(FlurryAdBanner flurryAdBanner) {
        // Video completion is only logged, so no reward is reported from Flurry.
        AdClientLog.d("AdClientSDK", "[FLURRY]:" + adClientView.getAdType().toString() + " onVideoCompleted ");
    }

    /**
     * Called when ads has returned an error
     * @param flurryAdBanner The ad which has failed
     * @param flurryAdErrorType The error type
     * @param errorCode The error code
     */
    @Override
    public void onError(FlurryAdBanner flurryAdBanner, FlurryAdErrorType flurryAdErrorType, int errorCode) {
        AdClientLog.d("AdClientSDK", "[FLURRY]:" +  adClientView.getAdType().toString() + " onError, Error type: " + flurryAdErrorType + " Code: " + errorCode);
        // The banner is destroyed before the failure is reported, so the failure handler must not
        // use it again.
        flurryAdBanner.destroy();
        onFailedToReceiveAd(adClientView, "Banner ad load error - Error type: " + flurryAdErrorType + " Code: " + errorCode);
    }

    @Override
    public void onFetched(FlurryAdInterstitial flurryAdInterstitial) {
        AdClientLog.d("AdClientSDK", "[FLURRY]:" + adClientView.getAdType().toString() + " onFetched ");
        // The ready state is passed as the loaded flag, so an interstitial that was fetched but is
        // not ready reports false.
        onLoadedAd(adClientView, flurryAdInterstitial.isReady());
    }

    /**
     * Called when ad has been rendered
     * @param flurryAdInterstitial The ad which has been rendered
     */
    @Override
    public void onRendered(FlurryAdInterstitial flurryAdInterstitial) {
        AdClientLog.d("AdClientSDK", "[FLURRY]: " + adClientView.getAdType().toString() + " onRendered ");
    }
    /**
     * Called when ad has opened on full screen
     * @param flurryAdInterstitial The ad which has been opened on full screen
     */
    @Override
    public void onDisplay(FlurryAdInterstitial flurryAdInterstitial) {
        AdClientLog.d("AdClientSDK", "[FLURRY]:" + adClientView.getAdType().toString() + " onDisplay ");
        // Interstitials are reported as received when shown, unlike banners, which are reported on
        // fetch.
        onReceivedAd(adClientView);
    }

    /**
     * Called when an ad has closed full screen
     * @param flurryAdInterstitial The ad which has been closed full screen
     */
    @Override
    public void onClose(FlurryAdInterstitial flurryAdInterstitial) {
        AdClientLog.d("AdClientSDK", "[FLURRY]:" + adClientView.getAdType().toString() + " onClose ");
        // Only interstitial close is reported; the banner's full-screen close is just logged.
        onClosedAd(adClientView);
    }

    /**
     * Called when an ad has left application
     * @param flurryAdInterstitial The ad which has left application
     */
    @Override
    public void onAppExit(FlurryAdInterstitial flurryAdInterstitial) {
        AdClientLog.d("AdClientSDK", "[FLURRY]: " + adClientView.getAdType().toString() + " onAppExit ");
    }

    /**
     * Called when ad has been clicked
     * @param flurryAdInterstitial The ad which has been clicked
     */
    @Override
    public void onClicked(FlurryAdInterstitial flurryAdInterstitial) {
        AdClientLog.d("AdClientSDK", "[FLURRY]: " + adClientView.getAdType().toString() + " onClicked ");
        onClickedAd(adClientView);
    }

    /**
     * Called when video has played to completion.
     * @param flurryAdInterstitial The ad which has been played
     */
    @Override
    public void onVideoCompleted(FlurryAdInterstitial flurryAdInterstitial) {
        AdClientLog.d("AdClientSDK", "[FLURRY]:" + adClientView.getAdType().toString() + " onRendered ");
    }

    /**
     * Called when ads has returned an error
     * @param flurryAdInterstitial The ad which has failed
     * @param flurryAdErrorType The error type
     * @param errorCode The error code
     */
    @Override
    public void onError(FlurryAdInterstitial flurryAdInterstitial, FlurryAdErrorType flurryAdErrorType, int errorCode) {
        AdClientLog.d("AdClientSDK", "[FLURRY]: " +  adClientView.getAdType().toString() + " onError, Error type: " + flurryAdErrorType + " Code: " + errorCode);
        // The interstitial is destroyed before the failure is reported, so the failure handler
        // must not use it again.
        flurryAdInterstitial.destroy();
        onFailedToReceiveAd(adClientView, "flurryAdInterstitial ad load error - Error type: " + flurryAdErrorType + " Code: " + errorCode);
    }

}
