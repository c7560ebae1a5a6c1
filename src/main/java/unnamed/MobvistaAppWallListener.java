/*
 * Reports Mobvista app wall events to AbstractAdListener for one view. It implements no SDK
 * interface; its three methods are called directly, and each logs and then forwards one event:
 * loaded, received or failed.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;

public class MobvistaAppWallListener extends AbstractAdListener{

    private final AbstractAdClientView adClientView;

    public MobvistaAppWallListener(AbstractAdClientView view){
        super(AdNetwork.MOBVISTA);
        this.adClientView = view;
    }

    public void onAdLoaded() {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [AppWall]: onAdLoaded");
        onLoadedAd(adClientView, true);
    }

    public void onAdReceived() {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [AppWall]: onAdReceived");
        onReceivedAd(adClientView);
    }

    public void onFailedAd() {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [AppWall]: onFailedAd");
        // Failure is reported without a message.
        onFailedToReceiveAd(adClientView);
    }
}
