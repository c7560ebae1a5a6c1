/*
 * Adapts InMobi banner callbacks to AbstractAdListener events for one view. After startTimer, the
 * first of load success, load failure or the 5000 ms timeout is reported and the others are
 * dropped, since each path checks and then sets timerEnded. Leaving the app is reported as a
 * click; the other callbacks are only logged.
 */
package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public class InMobiBannerListener extends AbstractAdListener implements InMobiBanner.BannerAdListener {

    private boolean timerEnded = false;
    private final AbstractAdClientView adClientView;
    /**
     * The no-argument Handler posts to the Looper of the thread that builds the listener, so the
     * timeout runs on that thread.
     */
    Handler mHandler = new Handler();
    // Reports a failure when the SDK has not answered before the timeout
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            didFailed("No response from InMobi server");
        }
    };

    public InMobiBannerListener(AbstractAdClientView view) {
        super(AdNetwork.IN_MOBI_V3);
        this.adClientView = view;
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]: onAdLoadSucceeded");
        // Example: the timer starts at 0 ms and success arrives at 3000 ms, so the ad is reported
        // and the timeout cancelled; success at 6000 ms is dropped, because the timeout already
        // fired at 5000 ms.
        if (!timerEnded) {
            resetTimer();
            onReceivedAd(adClientView);
        }
    }

    @Override
    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]:  onAdLoadFailed");
        if (!timerEnded) {
            resetTimer();
            onFailedToReceiveAd(adClientView, inMobiAdRequestStatus.getMessage());
        }
    }

    @Override
    public void onAdDisplayed(InMobiBanner inMobiBanner) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]:  onAdDisplayed");
    }

    @Override
    public void onAdDismissed(InMobiBanner inMobiBanner) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]:  onAdDismissed");
    }

    @Override
    public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> params) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]:  onAdInteraction");
    }

    @Override
    public void onUserLeftApplication(InMobiBanner inMobiBanner) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]:  onUserLeftApplication");
        // Not checked against timerEnded, so each time the user leaves the app a click is
        // reported.
        onClickedAd(adClientView);
    }

    @Override
    public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> rewards) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]:  onAdRewardActionCompleted");
    }

    private void didFailed(String message) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]:  didFailed:" + message);
        if (!timerEnded) {
            resetTimer();
            onFailedToReceiveAd(adClientView, message);
        }
    }

    public void startTimer() {
        // Without this call there is no timeout, but success or failure is still reported once.
        mHandler.postDelayed(timeoutRunnable, 5000);
    }

    /**
     * timerEnded stays true for good, so a new listener is needed for each load.
     */
    private void resetTimer() {
        timerEnded = true;
        mHandler.removeCallbacks(timeoutRunnable);
    }
}
