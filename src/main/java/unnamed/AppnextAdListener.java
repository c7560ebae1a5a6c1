package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

/**
 * Handle events for AppNext SDK
 */

public class AppnextAdListener extends AbstractAdListener implements
        OnAdClicked, OnAdClosed, OnAdError, OnAdLoaded, OnAdOpened {

    /**
     * This field is package-private. AppnextVideoAdListener hides it with its own field of the
     * same name, and both are set to the same view.
     */
    AbstractAdClientView adClientView;

    public AppnextAdListener(AbstractAdClientView adClientView) {
        super(AdNetwork.APPNEXT);
        this.adClientView = adClientView;
    }

    /**
     * Called when ad has been received
     *
     * @param bannerID The ad which has been received
     */
    @Override
    public void adLoaded(String bannerID) {
        // Every callback calls getAdType() on the view, so adClientView must not be null.
        AdClientLog.d("AdClientSDK", "[APPNEXT] [" + adClientView.getAdType().toString() + "]: adLoaded");
        // Report the loaded ad after a 500 ms delay
        Handler handler = new Handler();
        // A new Handler binds to the calling thread's Looper, so this callback must arrive on a
        // thread that has one. The delayed report is never cancelled, even if the listener is
        // dropped.
        handler.postDelayed(new Runnable() {
            public void run() {
                onLoadedAd(adClientView, true);
            }
        }, 500);
    }

    /**
     * Called when ad has been clicked
     */
    @Override
    public void adClicked() {
        AdClientLog.d("AdClientSDK", "[APPNEXT] [" + adClientView.getAdType().toString() + "] : adClicked");
        onClickedAd(adClientView);
    }

    /**
     * Called on error
     * @param error error which has occured
     */
    @Override
    public void adError(String error) {
        AdClientLog.d("AdClientSDK", "[APPNEXT] [" + adClientView.getAdType().toString() + "]: adError: " + error);
        onFailedToReceiveAd(adClientView, error);
    }

    /**
     * Called when ads has closed full screen
     */
    @Override
    public void onAdClosed() {
        AdClientLog.d("AdClientSDK", "[APPNEXT] [" + adClientView.getAdType().toString() + "]: onAdClosed");
        onClosedAd(adClientView);
    }

    /**
     * Called when ads has opened full screen
     */
    @Override
    public void adOpened() {
        AdClientLog.d("AdClientSDK", "[APPNEXT] [" + adClientView.getAdType().toString() + "] : adOpened");
        // Opening the ad is what reports it as received; adLoaded only reports it as loaded.
        onReceivedAd(adClientView);
    }
}
