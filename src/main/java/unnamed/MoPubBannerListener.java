/*
 * Forwards MoPub banner callbacks to AbstractAdListener events for one view: a loaded banner
 * counts as received, a failure carries the error code, and a click is reported as a click. Expand
 * and collapse are only logged. There is no timeout and no once-only guard, so every callback the
 * SDK delivers is passed on.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubBannerListener extends AbstractAdListener implements MoPubView.BannerAdListener {

    private final AbstractAdClientView adClientView;

    public MoPubBannerListener(AbstractAdClientView view) {
        super(AdNetwork.MO_PUB);
        this.adClientView = view;
    }

    @Override
    public void onBannerLoaded(MoPubView moPubView) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [BANNER]: onBannerLoaded");
        // Banners have no separate loaded step here; onLoadedAd is not called.
        onReceivedAd(adClientView);
    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [BANNER]: onBannerFailed: " + moPubErrorCode);
        // The message wraps the code's string form, so a code printing as X becomes "Mopub: [X]".
        onFailedToReceiveAd(adClientView, "Mopub: [" + moPubErrorCode + "]");
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [BANNER]: onBannerClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void onBannerExpanded(MoPubView moPubView) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [BANNER]: onBannerExpanded");
    }

    @Override
    public void onBannerCollapsed(MoPubView moPubView) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [BANNER]: onBannerCollapsed");
    }
}
