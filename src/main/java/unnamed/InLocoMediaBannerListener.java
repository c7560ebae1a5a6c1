/*
 * Forwards In Loco Media banner callbacks to a delegate of the common listener, since the class
 * already extends the SDK's listener type. A ready view counts as received, leaving the app counts
 * as a click, and errors fail with the error's name as the message.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdView;
import com.inlocomedia.android.ads.AdViewListener;

public class InLocoMediaBannerListener extends AdViewListener {

    private final AbstractAdClientView adClientView;

    private final AbstractAdListener delegate;

    public InLocoMediaBannerListener(AbstractAdClientView adClientView) {
        this.delegate = new AbstractAdListener(AdNetwork.IN_LOCO_MEDIA) {
        };
        this.adClientView = adClientView;
    }

    @Override
    public void onAdViewReady(AdView adView) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [BANNER]: onAdViewReady");
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void onAdLeftApplication(AdView adView) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA][BANNER]: onAdLeftApplication");
        // No separate click callback is handled here, so leaving the application is what gets
        // reported as a click.
        delegate.onClickedAd(adClientView);
    }

    public void onAdError(AdView adView, AdError errorCode) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA][BANNER]: onAdError: " + errorCode.name());
        delegate.onFailedToReceiveAd(adClientView, errorCode.name());
    }
}
