/*
 * Adapts Facebook interstitial callbacks to the common listener for the Facebook network. Loading
 * reports a ready ad, the logged impression counts as the ad being received, dismissal reports
 * closing, and clicks and errors pass through, while the displayed callback is only logged.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook Interstitial Listener
 */
public class FacebookInterstitialListener extends AbstractAdListener implements InterstitialAdListener {

    private final AbstractAdClientView adClientView;

    public FacebookInterstitialListener(AbstractAdClientView adClientView) {
        super(AdNetwork.FACEBOOK);
        this.adClientView = adClientView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [INT]: onError " + (adError != null ? adError.getErrorMessage() : ""));
        // With a null error the failure message is just "Error: ".
        onFailedToReceiveAd(adClientView, "Error: " + (adError != null ? adError.getErrorMessage() : ""));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [INT]: onAdLoaded");
        // The ready flag is fixed at true, as the callback itself means the ad loaded.
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [INT]: onAdClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [INT]: onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [INT]: onInterstitialDismissed");
        onClosedAd(adClientView);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [INT]: onLoggingImpression");
        // Receipt is tied to the impression rather than to onInterstitialDisplayed, which only
        // logs.
        onReceivedAd(adClientView);
    }
}
