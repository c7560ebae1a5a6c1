/*
 * Turns a PubNative small layout's load and tracking callbacks into the shared ad listener events
 * for one banner ad view. When loading finishes, it builds the layout's view, passes it to the
 * wrapper, attaches itself as track listener, starts tracking and reports a received ad.
 * Impressions and clicks are reported as they are tracked. Because this class attaches the track
 * listener only after a successful load, it sees impression and click events only after a load.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;

import net.pubnative.sdk.layouts.PNLayout;
import net.pubnative.sdk.layouts.PNSmallLayout;
import net.pubnative.sdk.layouts.PNSmallLayoutView;

public class PubNativeBannerListener extends AbstractAdListener implements PNLayout.LoadListener, PNLayout.TrackListener {

    private AbstractAdClientView adClientView;
    private PNSmallLayout layout;
    private PubnativeAdapter.PubnativeSmallViewWrapper wrapper;

    public PubNativeBannerListener(AbstractAdClientView adClientView, PNSmallLayout layout, PubnativeAdapter.PubnativeSmallViewWrapper wrapper) {
        super(com.adclient.android.sdk.type.AdNetwork.PUBNATIVE_SDK);
        
        this.adClientView = adClientView;
        this.layout = layout;
        this.wrapper = wrapper;
    }

    @Override
    public void onPNLayoutLoadFinish(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [BANNER]: onPNLayoutLoadFinish");

        // The view is built from the ad view's context and placed in the wrapper before
        // onReceivedAd is reported. This way the banner already has content when the ad is
        // announced.
        PNSmallLayoutView view = layout.getView(adClientView.getContext());
        wrapper.setPNSmallLayoutView(view);

        layout.setTrackListener(this);
        layout.startTrackingView();
        onReceivedAd(adClientView, true);
    }

    @Override
    public void onPNLayoutLoadFail(PNLayout pnLayout, Exception e) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [BANNER]: onPNLayoutLoadFail: " + e.getMessage());
        // On failure, tracking is stopped and the exception message becomes the failure reason.
        // That message can be null.
        layout.stopTrackingView();
        onFailedToReceiveAd(adClientView, e.getMessage());
    }

    @Override
    public void onPNLayoutTrackImpression(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [BANNER]: onPNLayoutTrackImpression");
        onImpression(adClientView);
    }

    @Override
    public void onPNLayoutTrackClick(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [BANNER]: onPNLayoutTrackClick");
        onClickedAd(adClientView);
    }
}
