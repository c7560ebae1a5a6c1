/*
 * Forwards MoPub rewarded video callbacks to AbstractAdListener events for one view: load success
 * as loaded, playback start as received, then click, reward and close as they arrive. Callbacks
 * are not filtered by ad unit id. Playback errors are only logged and raise no base listener
 * event.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

public class MoPubRewardedListener extends AbstractAdListener implements MoPubRewardedVideoListener {

    private final AbstractAdClientView adClientView;

    public MoPubRewardedListener(AbstractAdClientView view) {
        super(AdNetwork.MO_PUB);
        this.adClientView = view;
    }

    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoLoadSuccess");
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode moPubErrorCode) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoLoadFailure: " + moPubErrorCode.toString());
        // Unlike the other MoPub listeners, the message is the bare error code string with no
        // "Mopub:" prefix.
        onFailedToReceiveAd(adClientView, moPubErrorCode.toString());
    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoStarted");
        onReceivedAd(adClientView);
    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode moPubErrorCode) {
        // Nothing is reported here, so a playback error gives the base listener no failure event
        // for this show.
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoPlaybackError");
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoClosed");
        onClosedAd(adClientView);
    }

    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward moPubReward) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoCompleted");
        // The reward is granted on every completion; the MoPubReward and the set of unit ids are
        // not read.
        onRewardedAd(adClientView);
    }
}
