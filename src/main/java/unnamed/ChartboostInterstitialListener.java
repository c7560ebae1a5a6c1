package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * ChartboostDelegate is a class, so this listener cannot extend AbstractAdListener. Events are
 * forwarded to an anonymous AbstractAdListener instead.
 */
public class ChartboostInterstitialListener extends ChartboostDelegate {

    private final AbstractAdListener delegate;
    private AbstractAdClientView adClientView;
    /**
     * Starts false and becomes true after the first close. It is never reset, so one instance
     * reports at most one close.
     */
    private boolean isClosed;

    public ChartboostInterstitialListener(AbstractAdClientView adClientView) {
        this.delegate = new AbstractAdListener(AdNetwork.CHARTBOOST){};
        this.adClientView = adClientView;
    }

    /*
     * This method uses the callback method to let us know that the ad is pre-fetched and ready to load.
     */
    @Override
    public void didCacheInterstitial(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [INT]: didCacheInterstitial " + location);
        delegate.onLoadedAd(adClientView, true);
    }

    /*
     * This method uses the callback method to let us know that the ad pre-fetching failed. The reason for the error is provided in error object.
     */
    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [INT]: didFailToLoadInterstitial " + location + ",  error: " + error.toString());
        // toString() is called on error, so it must not be null.
        onFailed(error.toString());
    }

    /*
     * This method will be called immediately before the interstitial ad is dismissed from view
     */
    @Override
    public void didDismissInterstitial(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [INT]: didDismissInterstitial " + location);
        // Dismiss and close can both arrive for the same ad; close() reports only the first.
        close();
    }

    /*
     * ChartboostDelegate implementation: notifies the delegate that the interstitial has been closed.
     */


    @Override
    public void didCloseInterstitial(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost]: didCloseInterstitial " + location);
        close();
    }

    /*
     * ChartboostDelegate implementation: notifies the delegate that the interstitial was clicked successfully.
     */
    @Override
    public void didClickInterstitial(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost]: didClickInterstitial " + location);
        delegate.onClickedAd(adClientView);
    }

    /*
     * This method will be called immediately after the interstitial ad goes on the view
     */
    @Override
    public void didDisplayInterstitial(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [INT]: didDisplayInterstitial " + location);
        // Display, not caching, is reported as received; caching reports loaded.
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void didFailToRecordClick(String uri, CBError.CBClickError error) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [INT]: didFailToRecordClick error: " + error.name() + ", uri = " + uri);
        // The click failure is only logged here and then passed on to the superclass unchanged.
        super.didFailToRecordClick(uri, error);
    }


    /**
     * Call onFailed
     * @param error The error has happened
     */
    public void onFailed(String error) {
        delegate.onFailedToReceiveAd(adClientView, error);
    }


    /**
     * A listener reused after one close reports no further closes.
     */
    private void close() {
        if(!isClosed) {
            delegate.onClosedAd(adClientView);
        }
        isClosed = true;
    }
}
