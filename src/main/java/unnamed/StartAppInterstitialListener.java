/*
 * Forwards StartApp interstitial load and display callbacks to the shared ad listener events for
 * one ad view. Loading and display are separate steps. onReceiveAd reports a load result taken
 * from the ad's ready flag, and adDisplayed reports the received ad. Hiding reports a close, and a
 * click reports a click.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppInterstitialListener extends AbstractAdListener implements AdDisplayListener, AdEventListener {

    private final AbstractAdClientView adClientView;

    public StartAppInterstitialListener(final AbstractAdClientView view) {
        super(com.adclient.android.sdk.type.AdNetwork.START_APP);
        this.adClientView = view;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: onReceiveAd");
        // An ad that arrives but is not ready is reported as a failed load (false), not as a
        // success.
        onLoadedAd(adClientView, ad.isReady());
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: onFailedToReceiveAd: " + ad.getErrorMessage());
        // The ad's error message becomes the reason. As in the banner listener, overload
        // resolution sends this to the inherited method.
        onFailedToReceiveAd(adClientView, ad.getErrorMessage());
    }

    @Override
    public void adHidden(Ad ad) {
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: adHidden");
        onClosedAd(adClientView);
    }

    @Override
    public void adDisplayed(Ad ad) {
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: adDisplayed");
        onReceivedAd(adClientView);
    }

    @Override
    public void adClicked(Ad ad) {
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: adClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // When the ad is not displayed, no shared event is reported.
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: adNotDisplayed");
    }
}
