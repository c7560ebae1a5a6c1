/*
 * Receives AdMob rewarded video callbacks and reports them to the SDK by calling its own inherited
 * AbstractAdListener methods, tagged with the AdMob network. Loaded, opened, closed, rewarded,
 * left-application and failed events map to loaded, received, closed, rewarded, clicked and failed
 * reports, each with the held view. The start and completion of playback are only logged. The
 * reward is signalled by onRewarded alone, and the reward item's contents are not passed on.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdMobRewardedListener extends AbstractAdListener implements RewardedVideoAdListener {
    /**
     * Package-private and not final, so code in this package can change which view later callbacks
     * report against.
     */
    AbstractAdClientView adClientView;

    public AdMobRewardedListener(AbstractAdClientView adClientView) {
        super(AdNetwork.AD_MOB);
        this.adClientView = adClientView;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [REWARDED]: onRewardedVideoAdLoaded");
        // Loading is always reported as ready here, unlike the interstitial listener, which asks
        // the ad.
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [REWARDED]: onRewardedVideoAdOpened");
        onReceivedAd(adClientView);
    }

    @Override
    public void onRewardedVideoStarted() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [REWARDED]: onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [REWARDED]: onRewardedVideoAdClosed");
        onClosedAd(adClientView);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        AdClientLog.d("AdClientSDK", "[ADMOB] [REWARDED]: onRewarded");
        onRewardedAd(adClientView);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [REWARDED]: onRewardedVideoAdLeftApplication");
        onClickedAd(adClientView);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(final int errorCode) {
        AdClientLog.d("AdClientSDK", "[ADMOB] [REWARDED]: onRewardedVideoAdFailedToLoad: Error code: " + errorCode);
        onFailedToReceiveAd(adClientView, "Error code: " + errorCode);
    }

    @Override
    public void onRewardedVideoCompleted() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [REWARDED]: onRewardedVideoCompleted");
    }
}
