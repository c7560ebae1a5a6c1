/*
 * Forwards StartApp banner callbacks for one ad view to the shared ad listener events for
 * received, failed and clicked.
 */
package unnamed;

import android.view.View;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.startapp.android.publish.ads.banner.BannerListener;

public class StartAppBannerListener extends AbstractAdListener implements BannerListener {

    private final AbstractAdClientView adClientView;

    public StartAppBannerListener(final AbstractAdClientView view) {
        super(com.adclient.android.sdk.type.AdNetwork.START_APP);
        this.adClientView = view;
    }

    @Override
    public void onReceiveAd(View view) {
        AdClientLog.d("AdClientSDK", "[START_APP] [BANNER]: onReceiveAd");
        onReceivedAd(adClientView);
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        AdClientLog.d("AdClientSDK", "[START_APP] [BANNER]: onFailedToReceiveAd");
        // This is not recursion. The argument is an AbstractAdClientView, so Java picks the
        // inherited overload that takes the ad view, not this View method.
        onFailedToReceiveAd(adClientView);
    }

    @Override
    public void onClick(View view) {
        AdClientLog.d("AdClientSDK", "[START_APP] [BANNER]: onClick");
        onClickedAd(adClientView);
    }

}
