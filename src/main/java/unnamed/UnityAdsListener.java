package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Bridges Unity Ads callbacks to the shared listener. The load outcome is reported at most once,
 * because resetTimer sets isLoaded and every load path checks it first.
 */
public class UnityAdsListener extends AbstractAdListener implements IUnityAdsListener {
    private boolean sendImpression;
    private boolean isLoaded;
    private String placementId;
    private final AbstractAdClientView adClientView;

    /**
     * Timeout in milliseconds. startTimer posts timeoutRunnable after 7000 ms unless resetTimer
     * removes it first.
     */
    private int TIME_WAITING = 7000;
    private Handler mHandler = new Handler();
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            didFailed("No response from Unity server");
        }
    };

    public UnityAdsListener(AbstractAdClientView adClientView, String placementId) {
        super(AdNetwork.UNITY_ADS);
        this.adClientView = adClientView;
        this.placementId = placementId;
    }

    @Override
    public void onUnityAdsReady(String readyPlacementId) {
        AdClientLog.d("AdClientSDK", "[UNITY] [" + adClientView.getAdType().toString() + "]: onUnityAdsReady, UnityAds.isReady(placementId) = " + UnityAds.isReady(placementId) + ", placementId = " + readyPlacementId + ", placementId = " + placementId);
        // The callback's readyPlacementId is not compared. The outcome depends only on whether
        // this adapter's placementId is ready.
        if (!isLoaded) {
            // Resolve and cancel the timeout before reporting, so the runnable cannot add a second
            // failure.
            resetTimer();
            if (UnityAds.isReady(placementId)) {
                onLoadedAd(adClientView, true);
            } else {
                onFailedToReceiveAd(adClientView, "is not ready");
            }
        }
    }

    @Override
    public void onUnityAdsStart(String startedPlacementId) {
        AdClientLog.d("AdClientSDK", "[UNITY] [" + adClientView.getAdType().toString() + "]: onUnityAdsStart");
        onReceivedAd(adClientView);
        // Set after onReceivedAd so that onUnityAdsFinish skips onImpression.
        sendImpression = true;
    }

    @Override
    public void onUnityAdsFinish(String finishedPlacementId, UnityAds.FinishState finishState) {
        AdClientLog.d("AdClientSDK", "[UNITY] [" + adClientView.getAdType().toString() + "]: onUnityAdsFinish finishState = " + finishState.name() + ", sendImpression = " + sendImpression);

        // If onUnityAdsStart never arrived, the impression is reported here, once, before close or
        // reward.
        if (!sendImpression) {
            sendImpression = true;
            onImpression(adClientView);
        }

        // SKIPPED closes without a reward. A COMPLETED rewarded view rewards, then closes. Other
        // states report no close.
        if (finishState == UnityAds.FinishState.SKIPPED) {
            onClosedAd(adClientView);
        } else {
            if (adClientView.isRewarded() && finishState == UnityAds.FinishState.COMPLETED) {
                onRewardedAd(adClientView);
                onClosedAd(adClientView);
            }
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        AdClientLog.d("AdClientSDK", "[UNITY] [" + adClientView.getAdType().toString() + "]: onUnityAdsError");
        didFailed(unityAdsError.toString());
    }

    /**
     * Reports a load failure unless the ad has already been resolved.
     *
     * @param message failure message
     */
    private void didFailed(String message) {
        AdClientLog.d("AdClientSDK", "[UNITY] [INT]: didFailed: " + message);
        if (!isLoaded) {
            resetTimer();
            onFailedToReceiveAd(adClientView, message);
        }
    }

    public void startTimer() {
        mHandler.postDelayed(timeoutRunnable, TIME_WAITING);
    }


    /**
     * Resolves the load like onUnityAdsReady, but without a placement argument.
     */
    public void onUnityAdsLoadedAd() {
        if (!isLoaded) {
            resetTimer();
            if (UnityAds.isReady(placementId)) {
                onLoadedAd(adClientView, true);
            } else {
                onFailedToReceiveAd(adClientView, "is not ready");
            }
        }
    }

    /**
     * After this, didFailed and both load paths report nothing.
     */
    private void resetTimer() {
        isLoaded = true;
        mHandler.removeCallbacks(timeoutRunnable);
    }


}
