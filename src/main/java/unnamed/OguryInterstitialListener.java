/*
 * Adapts Presage interstitial callbacks to the hooks in AbstractAdListener, always passing the
 * view given at construction. onAdNotAvailable and onAdError both report a failure, the latter
 * including the numeric code in its message. Loading, closing and display forward to their
 * matching hooks, while onAdAvailable only logs.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;

import io.presage.ads.PresageInterstitial;

public class OguryInterstitialListener extends AbstractAdListener implements PresageInterstitial.PresageInterstitialCallback {

    private final AbstractAdClientView adClientView;

    public OguryInterstitialListener(AbstractAdClientView adClientView) {
        super(AdNetwork.OGURY);
        this.adClientView = adClientView;
    }

    @Override
    public void onAdAvailable() {
        // Availability alone reports nothing; progress is signalled by onAdLoaded and
        // onAdDisplayed.
        AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdAvailable");
    }

    @Override
    public void onAdNotAvailable() {
        AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdNotAvailable");
        onFailedToReceiveAd(adClientView, "onAdNotAvailable");
    }

    @Override
    public void onAdLoaded() {
        AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdLoaded");
            onLoadedAd(adClientView, true);
    }

    @Override
    public void onAdClosed() {
        AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdClosed");
        onClosedAd(adClientView);
    }

    @Override
    public void onAdError(int errorCode) {
        AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdError: " + errorCode);
        // For example, error code 3 is reported as "ERROR: 3".
        onFailedToReceiveAd(adClientView, "ERROR: " + errorCode);
    }

    @Override
    public void onAdDisplayed() {
        AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdDisplayed");
        // As in the myTarget listener, onReceivedAd fires on display rather than on load.
        onReceivedAd(adClientView);
    }
}
