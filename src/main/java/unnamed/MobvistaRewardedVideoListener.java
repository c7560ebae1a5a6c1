package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.mobvista.msdk.out.RewardVideoListener;

/**
 * Mobvista rewarded video. Load success reports loaded, showing counts as received, and closing
 * grants the reward for a completed video and then closes.
 */
public class MobvistaRewardedVideoListener extends AbstractAdListener implements RewardVideoListener {

    private final AbstractAdClientView adClientView;

    public MobvistaRewardedVideoListener(AbstractAdClientView view) {
        super(AdNetwork.MOBVISTA);
        this.adClientView = view;
    }

    public void onVideoLoadSuccess(String placementId) {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onVideoLoadSuccess");
        onLoadedAd(adClientView, true);
    }

    public void onVideoLoadFail(String message) {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onVideoLoadFail: " + message);
        onFailedToReceiveAd(adClientView, message);
    }

    public void onAdShow() {
        // Received is reported before the log line is written.
        onReceivedAd(adClientView);
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onAdShow");
    }

    /**
     * The reward is granted only when the video was watched to its end. It is reported before the
     * close.
     */
    public void onAdClose(boolean completed, String placementId, float progress) {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onAdClose");
        if (completed) {
            onRewardedAd(adClientView);
        }
        onClosedAd(adClientView);
    }

    public void onShowFail(String message) {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onShowFail: " + message);
        // Show failure shares the load-failure path and passes the SDK message through.
        onFailedToReceiveAd(adClientView, message);
    }

    public void onVideoAdClicked(String placementId) {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onVideoAdClicked");
        onClickedAd(adClientView);
    }
}
