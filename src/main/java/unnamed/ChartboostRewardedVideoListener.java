/*
 * Receives Chartboost rewarded-video callbacks and forwards them to the client view through a
 * private delegate, because the class already extends the Chartboost delegate type and so cannot
 * also extend the common listener. Caching reports a load, display reports a received ad,
 * completion reports a reward, and clicks and failures pass straight through. Dismiss and close
 * callbacks share one guarded path, so the client hears about closing at most once.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ChartboostRewardedVideoListener extends ChartboostDelegate {

    private final AbstractAdListener delegate;
    private AbstractAdClientView adClientView;

    /**
     * Set by the first close or dismiss and never cleared, so later closes on this listener are
     * not reported again.
     */
    private boolean isClosed;

    public ChartboostRewardedVideoListener(AbstractAdClientView adClientView) {
        // An empty anonymous subclass gives a usable instance tagged with the Chartboost network,
        // and all forwarding goes through it.
        this.delegate = new AbstractAdListener(AdNetwork.CHARTBOOST){};
        this.adClientView = adClientView;
    }

    /**
     * Determines if playback of a video should start. Always allows playback.
     * @param location the impression point (location) of the currently viewed screen
     */
    @Override
    public boolean shouldDisplayRewardedVideo(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: shouldDisplayRewardedVideo");
        // Returning true for every location lets each requested rewarded video play.
        return true;
    }

    /*
     * This method uses the callback method to let us know that the video is pre-fetched and ready to load.
     */
    @Override
    public void didCacheRewardedVideo(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didCacheRewardedVideo " + location);
        // The ready flag is whatever Chartboost reports for the "Default" location, whichever
        // location was just cached.
        delegate.onLoadedAd(adClientView, Chartboost.hasRewardedVideo("Default"));
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: Rewarded Video failed to load at " + location + " with error: " + error.name());
        onFailed(error.name());
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didDismissRewardedVideo " + location);
        close();
    }

    @Override
    public void didCloseRewardedVideo(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didCloseRewardedVideo " + location);
        close();
    }

    @Override
    public void didClickRewardedVideo(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didClickRewardedVideo " + location);
        delegate.onClickedAd(adClientView);
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didCompleteRewardedVideo " + location);
        // The reward amount is not passed on; only the fact of completion is reported.
        delegate.onRewardedAd(adClientView);
    }

    public void didDisplayRewardedVideo(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didDisplayRewardedVideo " + location);
        delegate.onReceivedAd(adClientView);
    }

    /**
     * Call onFailed
     * @param error The error has happened
     */
    public void onFailed(String error) {
        delegate.onFailedToReceiveAd(adClientView, error);
    }



    private void close() {
        if(!isClosed) {
            delegate.onClosedAd(adClientView);
        }
        isClosed = true;
    }

}
