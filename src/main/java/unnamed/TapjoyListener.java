/*
 * Forwards Tapjoy connect, placement and video callbacks to the shared ad listener events for one
 * ad view, with a timeout guarding the load. The constructor starts the timer. If none of connect
 * failure, request failure or content ready arrives within TIME_WAITING milliseconds,
 * timeoutRunnable reports a failure. The first of these four outcomes calls resetTimer, which sets
 * timerEnded and cancels the timeout. The other outcomes are then ignored, so at most one load
 * result or failure is reported. setPlacement must be called before the connection succeeds, or no
 * content is requested.
 */
package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;

public class TapjoyListener extends AbstractAdListener implements TJConnectListener, TJPlacementListener, TJPlacementVideoListener {

    private TJPlacement placement;
    /**
     * Makes sure onRewardedAd is reported once, whether the reward request or the dismiss arrives
     * first.
     */
    private boolean isRewarded;

    // Timer Config
    private int TIME_WAITING = 7000;
    private boolean timerEnded = false;
    /**
     * A Handler built without a Looper argument binds to the constructing thread's looper. The
     * listener must therefore be created on a thread that has one, such as the main thread, or
     * this throws.
     */
    private Handler mHandler = new Handler();
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            didFailed("No response from Tapjoy server");
        }
    };

    private final AbstractAdClientView adClientView;

    public TapjoyListener(AbstractAdClientView view) {
        super(com.adclient.android.sdk.type.AdNetwork.TAPJOY);

        this.adClientView = view;
        startTimer();
    }

    public void setPlacement(TJPlacement placement) {
        this.placement = placement;
    }

    @Override
    public void onConnectSuccess() {
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: onConnectSuccess");

        // Without a placement, a successful connection requests nothing, and only the timeout can
        // end the load.
        if (placement != null) {
            placement.requestContent();
        }
    }

    @Override
    public void onConnectFailure() {
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: onConnectFailure");

       if (!timerEnded) {
           resetTimer();
           onFailedToReceiveAd(adClientView, "onConnectFailure");
       }
    }

    @Override
    public void onRequestSuccess(TJPlacement tjPlacement) {
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: onRequestSuccess");
    }

    @Override
    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: onRequestFailure: " + tjError.message);

        if (!timerEnded) {
            resetTimer();
            onFailedToReceiveAd(adClientView, tjError.message);
        }
    }

    @Override
    public void onContentReady(TJPlacement tjPlacement) {
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: onContentReady");

        // Content ready ends the timer, but the reported result is the placement's own ready flag,
        // so it can still be false.
        if (!timerEnded) {
            resetTimer();
            onLoadedAd(adClientView, tjPlacement.isContentReady());
        }
    }

    @Override
    public void onContentShow(TJPlacement tjPlacement) {
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: onContentShow");
        // Show, dismiss and reward events are not checked against timerEnded.
        onReceivedAd(adClientView);
    }

    @Override
    public void onContentDismiss(TJPlacement tjPlacement) {
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: onContentDismiss");

        // If onRewardRequest has not already reported a reward, dismissing does so. Every
        // dismissed placement therefore reports exactly one reward, even one that never had a
        // reward request.
        if (!isRewarded) {
            isRewarded = true;
            onRewardedAd(adClientView);
        }

        // The close is posted 500 ms later, so it comes after any reward reported just above.
        // resetTimer does not cancel this runnable.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onClosedAd(adClientView);
            }
        }, 500);
    }

    @Override
    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) {
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: onPurchaseRequest");
    }

    @Override
    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: onRewardRequest");

        if (!isRewarded) {
            isRewarded = true;
            onRewardedAd(adClientView);
        }
    }

    @Override
    public void onVideoStart(TJPlacement tjPlacement) {
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: onVideoStart");
    }

    @Override
    public void onVideoError(TJPlacement tjPlacement, String message) {
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: onVideoError");
    }

    @Override
    public void onVideoComplete(TJPlacement tjPlacement) {
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: onVideoComplete");
    }

    /* Helper Methods */

    private void didFailed(String message) {
        // Called by timeoutRunnable. The timerEnded check drops the timeout if another outcome has
        // already ended the timer.
        AdClientLog.d("AdClientSDK", "[TAPJOY] [" + adClientView.getAdType() + "]: didFailed: " + message);

        if (!timerEnded) {
            resetTimer();
            onFailedToReceiveAd(adClientView, message);
        }
    }

    public void startTimer() {
        // Each call posts the same runnable again. resetTimer's removeCallbacks removes every
        // pending post of that runnable at once.
        mHandler.postDelayed(timeoutRunnable, TIME_WAITING);
    }

    /**
     * One-way: timerEnded is never set back to false. Calling startTimer again afterwards still
     * fires timeoutRunnable, but didFailed then ignores it.
     */
    public void resetTimer() {
        timerEnded = true;
        mHandler.removeCallbacks(timeoutRunnable);
    }

}
