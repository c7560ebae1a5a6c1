package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.Map;

/**
 * One adapter receives AppLovin click, display, load, reward and playback callbacks for a single
 * view.
 */
public class AppLovinFullscreenListener extends AbstractAdListener implements AppLovinAdClickListener, AppLovinAdDisplayListener, AppLovinAdLoadListener, AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener {
    private AbstractAdClientView adClientView;
    private boolean isLoaded = false;

    public AppLovinFullscreenListener(AbstractAdClientView adClientView) {
        super(AdNetwork.APPLOVIN);
        this.adClientView = adClientView;
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [" + adClientView.getAdType().toString() + "]: adClicked ");
       onClickedAd(adClientView);
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [" + adClientView.getAdType().toString() + "]: adDisplayed ");
        // A display is reported as a received ad, and adHidden as the close.
        onReceivedAd(adClientView);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [" + adClientView.getAdType().toString() + "]: adHidden ");
        onClosedAd(adClientView);
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [" + adClientView.getAdType().toString() + "]: adReceived ");
        // Only the first adReceived reports a load. isLoaded is never cleared in this class, so
        // later receipts on the same adapter are ignored.
        if (!isLoaded) {
            isLoaded = true;
            onLoadedAd(adClientView, true);
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [" + adClientView.getAdType().toString() + "]: failedToReceiveAd: ERROR_CODE = " + errorCode);
        // The error code is only logged. The overload without a message is used, and failure is
        // not guarded by isLoaded.
        onFailedToReceiveAd(adClientView);
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [" + adClientView.getAdType().toString() + "]: videoPlaybackBegan ");
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [" + adClientView.getAdType().toString() + "]: videoPlaybackEnded ");
    }

    @Override
    public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> response) {
        // Reward is reported before logging. Rejection, over-quota, validation failure and decline
        // only log.
        onRewardedAd(adClientView);
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [" + adClientView.getAdType().toString() + "]: userRewardVerified ");
    }

    @Override
    public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> response) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [" + adClientView.getAdType().toString() + "]: userOverQuota ");
    }

    @Override
    public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> response) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [" + adClientView.getAdType().toString() + "]: userRewardRejected ");
    }

    @Override
    public void validationRequestFailed(AppLovinAd appLovinAd, int responseCode) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [" + adClientView.getAdType().toString() + "]: validationRequestFailed ");
    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [" + adClientView.getAdType().toString() + "]: userDeclinedToViewAd ");
    }
}
