/*
 * Adapts AdMob banner callbacks to the SDK's common listener. Each event is logged under the
 * AdClientSDK tag and forwarded to a delegate with the banner's view, so a load, a load failure
 * and an opening reach the SDK as received, failed and clicked.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.google.android.gms.ads.AdListener;

public class AdMobBannerListener extends AdListener {

    private final AbstractAdListener delegate;

    private final AbstractAdClientView adClientView;

    public AdMobBannerListener(AbstractAdClientView adClientView) {
        // Anonymous subclass with an empty body, so the delegate keeps the base listener's
        // behaviour, tagged with the AdMob network.
        this.delegate = new AbstractAdListener(AdNetwork.AD_MOB) {
        };
        this.adClientView = adClientView;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        AdClientLog.d("AdClientSDK", "[ADMOB] [BANNER]: onAdFailedToLoad");
        delegate.onFailedToReceiveAd(adClientView, "Error: " + errorCode);
    }

    @Override
    public void onAdLoaded() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [BANNER]: onAdLoaded");
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void onAdOpened() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [BANNER]: onAdOpened");
        // Opening the ad is reported to the SDK as a click.
        delegate.onClickedAd(adClientView);
    }
}
