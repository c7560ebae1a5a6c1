/*
 * Forwards myTarget banner callbacks to AbstractAdListener events for one view: a load as
 * received, no ad as a failure carrying the SDK's reason, and a click as a click.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.my.target.ads.MyTargetView;

public class MyTargetBannerListener extends AbstractAdListener implements MyTargetView.MyTargetViewListener {

    private AbstractAdClientView adClientView;

    public MyTargetBannerListener(AbstractAdClientView adClientView) {
        super(AdNetwork.MY_TARGET);
        this.adClientView = adClientView;
    }

    @Override
    public void onLoad(MyTargetView myTargetView) {
        AdClientLog.d("AdClientSDK", "[MYTARGET] [BANNER]: onLoad");
        // start() is called on the loaded view before the received event, so code reacting to that
        // event finds the view already started.
        myTargetView.start();
        onReceivedAd(adClientView);
    }

    @Override
    public void onNoAd(String reason, MyTargetView myTargetView) {
        AdClientLog.d("AdClientSDK", "[MYTARGET] [BANNER]: onNoAd: " + reason);
        onFailedToReceiveAd(adClientView, reason);
    }

    @Override
    public void onClick(MyTargetView myTargetView) {
        AdClientLog.d("AdClientSDK", "[MYTARGET] [BANNER]: onClick");
        onClickedAd(adClientView);
    }
}
