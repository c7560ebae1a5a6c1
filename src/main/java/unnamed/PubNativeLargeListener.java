/*
 * Turns a PubNative large layout's callbacks into the shared ad listener events. Loading and
 * display are separate steps. A finished load reports onLoadedAd. onReceivedAd is reported only
 * when the layout's view is shown, and hiding the view reports a close. The track and view
 * listeners are attached in onPNLayoutLoadFinish, so this class gets show, hide, impression and
 * click events only after a load has succeeded.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;

import net.pubnative.sdk.layouts.PNLargeLayout;
import net.pubnative.sdk.layouts.PNLayout;

public class PubNativeLargeListener extends AbstractAdListener implements PNLargeLayout.ViewListener, PNLayout.LoadListener, PNLayout.TrackListener {

    private AbstractAdClientView adClientView;
    private PNLargeLayout layout;

    public PubNativeLargeListener(AbstractAdClientView adClientView, PNLargeLayout layout) {
        super(com.adclient.android.sdk.type.AdNetwork.PUBNATIVE_SDK);
        this.adClientView = adClientView;
        this.layout = layout;
    }

    @Override
    public void onPNLayoutLoadFinish(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [INT]: onPNLayoutLoadFinish");

        layout.setTrackListener(this);
        layout.setViewListener(this);

        onLoadedAd(adClientView, true);
    }

    @Override
    public void onPNLayoutLoadFail(PNLayout pnLayout, Exception e) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [INT]: onPNLayoutLoadFail: " + e.getMessage());
        // Unlike the banner listener, this does not stop tracking, because this class never starts
        // it.
        onFailedToReceiveAd(adClientView, e.getMessage());
    }

    @Override
    public void onPNLayoutTrackImpression(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [INT]: onPNLayoutTrackImpression");
        onImpression(adClientView);
    }

    @Override
    public void onPNLayoutTrackClick(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [INT]: onPNLayoutTrackClick");
        onClickedAd(adClientView);
    }

    @Override
    public void onPNLayoutViewShown(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [INT]: onPNLayoutViewShown");
        // Display, not load, counts as the received ad here. A loaded but never shown layout
        // reports only onLoadedAd.
        onReceivedAd(adClientView, true);
    }

    @Override
    public void onPNLayoutViewHidden(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [INT]: onPNLayoutViewHidden");
        onClosedAd(adClientView);
    }
}
