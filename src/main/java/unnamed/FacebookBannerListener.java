/*
 * Adapts Facebook banner callbacks to the common listener for the Facebook network: a loaded
 * banner is reported as received, clicks and errors are forwarded, and impressions are only
 * logged.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Facebook Banner listener
 */
public class FacebookBannerListener extends AbstractAdListener implements AdListener {

    private final AbstractAdClientView adClientView;

    public FacebookBannerListener(AbstractAdClientView adClientView) {
        super(AdNetwork.FACEBOOK);
        this.adClientView = adClientView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [BANNER]: onError " + (adError != null ? adError.getErrorMessage() : ""));
        // A null error still yields a failure, with the message reduced to "Error: " and nothing
        // after it.
        onFailedToReceiveAd(adClientView, "Error: " + (adError != null ? adError.getErrorMessage() : ""));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [BANNER]: onAdLoaded");
        // A banner skips the separate loaded step used by interstitials and is reported as
        // received at once.
        onReceivedAd(adClientView);
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [BANNER]: onAdClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [BANNER]: onLoggingImpression");
    }

}
