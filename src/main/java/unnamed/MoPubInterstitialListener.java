/*
 * Forwards MoPub interstitial callbacks to AbstractAdListener events for one view. Loading and
 * showing are separate: load success reports the ad as loaded, and only the shown callback reports
 * it as received. Failures carry the error code, clicks and dismissals go straight through, and no
 * callback is filtered, so any repeat from the SDK is repeated here.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitialListener extends AbstractAdListener implements MoPubInterstitial.InterstitialAdListener {

    private final AbstractAdClientView adClientView;

    public MoPubInterstitialListener(AbstractAdClientView view) {
        super(AdNetwork.MO_PUB);
        this.adClientView = view;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [INT]: onInterstitialLoaded");
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [INT]: onInterstitialFailed: " + moPubErrorCode.toString());
        // The message is the code's string form inside "Mopub: [...]", the same format the banner
        // listener uses.
        onFailedToReceiveAd(adClientView, "Mopub: [" + moPubErrorCode.toString() + "]");
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [INT]: onInterstitialShown");
        // Received is reported at show time, after the earlier loaded event.
        onReceivedAd(adClientView);
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [INT]: onInterstitialClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [INT]: onInterstitialDismissed");
        onClosedAd(adClientView);
    }
}
