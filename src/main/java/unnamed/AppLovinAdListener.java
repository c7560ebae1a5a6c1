package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Handle events for Applovin SDK
 */

public class AppLovinAdListener extends AbstractAdListener implements AppLovinAdViewEventListener,
        AppLovinAdClickListener, AppLovinAdDisplayListener, AppLovinAdLoadListener {

    /**
     * didFailed is called when applovin SDK doesn't respond within this time (ms)
     */
    private int TIME_WAITING = 7 * 1000;

    /**
     * Starts false and becomes true on the first outcome: received, failed or timed out. It is
     * never reset, so each listener reports at most one of these to the client view.
     */
    private boolean timerEnded = false;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread. The listener must be
     * built on a thread that has one, and the timeout runs there.
     */
    private Handler mHandler = new Handler();
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // This runs after TIME_WAITING (7 000 ms) unless resetTimer removed it first.
            didFailed("No response from Applovin server");
        }
    };
    private AbstractAdClientView adClientView;

    public AppLovinAdListener(AbstractAdClientView adClientView) {
        super(AdNetwork.APPLOVIN);
        this.adClientView = adClientView;
        // The countdown starts when the listener is built, not when an ad is requested, so the 7
        // seconds include any delay before the request.
        startTimer();
    }

    /**
     * Called when ad has been clicked
     * @param ad The ad which has been clicked
     */
    @Override
    public void adClicked(AppLovinAd ad) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adClicked ");
        onClickedAd(adClientView);
    }

    /**
     * Called when ad has displayed
     * @param ad The ad which has been displayed
     */
    public void adDisplayed(AppLovinAd ad) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adDisplayed ");
    }

    /**
     * Called when ad has hidden
     * @param ad The ad which has been hidden
     */
    @Override
    public void adHidden(AppLovinAd ad) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adHidden ");
    }

    /**
     * Called when ad has been received
     * @param ad The ad which has been received
     */
    @Override
    public void adReceived(AppLovinAd ad) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adReceived ");
        // A late ad that arrives after the timeout or a failure has been reported is ignored.
        if(!timerEnded) {
            resetTimer();
            onReceivedAd(adClientView);
        }
    }

    /**
     * Called when ad has failed to receive with error code
     * @param code The error code
     */
    @Override
    public void failedToReceiveAd(int code) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: failedToReceiveAd: ERROR_CODE = " + code);
        if(!timerEnded){
            resetTimer();
            onFailedToReceiveAd(adClientView);
        }
    }

    /**
     * Called when ads has opened on full screen
     * @param ad The ad which has been opened on full screen
     */
    public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adOpenedFullscreen:");
    }

    /**
     * Called when ads has closed full screen
     * @param ad The ad which has been closed full screen
     */
    public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adClosedFullscreen:");
    }

    /**
     * Called when ads has left application
     * @param ad The ad which has been left application
     */
    public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adLeftApplication:");
    }

    /**
     * Called when ads has failed to display
     * @param ad The ad which has failed to display
     * @param code Code error of the fails
     */
    public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adFailedToDisplay: ERROR_CODE = " + code.name());
    }

/**
     * Call when an error occurs
     * @param error The error which has occured
     */
    private void didFailed(String error) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [INT]: didFailed: " + error);
        // The guard stops a timeout from adding a second failure after a real response was already
        // reported.
        if(!timerEnded) {
            resetTimer();
            onFailedToReceiveAd(adClientView, error);
        }
    }


    /**
    * Start countdown timer
    */
    public void startTimer() {
        mHandler.postDelayed(timeoutRunnable, TIME_WAITING);
    }

    /**
     * Reset countdown timer
     */
    public void resetTimer() {
        // The flag is set before the callback is removed, so a timeout that is already running
        // also sees it and does nothing.
        timerEnded = true;
        mHandler.removeCallbacks(timeoutRunnable);
    }
}
