/*
 * Maps InMobi interstitial callbacks to AbstractAdListener events: load success to onLoadedAd,
 * display to onReceivedAd, dismissal to onClosedAd, leaving the app to onClickedAd, and a
 * completed reward action to onRewardedAd when the view is rewarded. Load failure and the timeout
 * both go through didFailed, and onAdLoadSucceeded checks timerEnded itself, so only the first of
 * those outcomes is reported. Every log line carries the view's ad type.
 */
package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/**
 * Bridges InMobi interstitial callbacks to the listener base. A timer turns silence from the SDK
 * into a failure, and timerEnded makes sure load success or failure is reported at most once.
 */
public class InMobiInterstitialListener extends AbstractAdListener implements InMobiInterstitial.InterstitialAdListener2 {

    /**
     * Timeout in milliseconds for startTimer; 5000 gives the SDK five seconds to report load
     * success or failure.
     */
    private int TIME_WAITING = 5000;
    private boolean timerEnded = false;
    private Handler mHandler = new Handler();
    private final AbstractAdClientView adClientView;
    // Reports a failure when the SDK has not answered before the timeout
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            didFailed("No response from InMobi server");
        }
    };

    public InMobiInterstitialListener(AbstractAdClientView view) {
        super(AdNetwork.IN_MOBI_V3);
        this.adClientView = view;
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + adClientView.getAdType() + "]: onAdLoadFailed");
        // Routed through didFailed, so a failure that comes after the timeout or after a success
        // is dropped.
        didFailed(inMobiAdRequestStatus.getMessage());
    }

    @Override
    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
        // Only logged; the load is reported from onAdLoadSucceeded.
        AdClientLog.d("AdClientSDK", "[InMobi] [" + adClientView.getAdType() + "]: onAdReceived");
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + adClientView.getAdType() + "]: onAdLoadSucceeded");
        if (!timerEnded) {
            resetTimer();
            onLoadedAd(adClientView, true);
        }
    }

    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> rewards) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + adClientView.getAdType() + "]: onAdRewardActionCompleted");
        // The reward is forwarded only for views flagged as rewarded; for any other view the
        // callback is logged and ignored.
        if (adClientView.isRewarded()) {
            onRewardedAd(adClientView);
        }
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + adClientView.getAdType() + "]: onAdDisplayFailed");
        // This goes straight to the base listener rather than through didFailed, so it is reported
        // even after timerEnded is set.
        onFailedToReceiveAd(adClientView);
    }

    @Override
    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + adClientView.getAdType() + "]: onAdWillDisplay");
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + adClientView.getAdType() + "]: onAdDisplayed");
        // Sets timerEnded and cancels any pending timeout, so a timeout or late load failure after
        // display is not reported; the received event itself is not guarded and fires on each
        // display.
        resetTimer();
        onReceivedAd(adClientView);
    }

    @Override
    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> params) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + adClientView.getAdType() + "]: onAdInteraction");
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + adClientView.getAdType() + "]: onAdDismissed");
        // Dismissal is reported as a close with no timer check.
        onClosedAd(adClientView);
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + adClientView.getAdType() + "]: onUserLeftApplication");
        onClickedAd(adClientView);
    }

    private void didFailed(String message) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + adClientView.getAdType() + "]: didFailed: " + message);
        if (!timerEnded) {
            resetTimer();
            onFailedToReceiveAd(adClientView, message);
        }
    }

    public void startTimer() {
        // Posting twice queues two timeouts; removeCallbacks in resetTimer removes every pending
        // post of the same Runnable.
        mHandler.postDelayed(timeoutRunnable, TIME_WAITING);
    }

    /**
     * timerEnded is never set back to false, so one listener instance serves a single load.
     */
    public void resetTimer() {
        // Public, so code outside the listener can also settle the load and cancel the timeout.
        timerEnded = true;
        mHandler.removeCallbacks(timeoutRunnable);
    }
}
