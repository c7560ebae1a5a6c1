/*
 * Extends the AppNext listener so that, besides the inherited load, click, error, open and close
 * forwarding, a finished video also counts as earned.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Handle events for AppNext SDK
 */

public class AppnextVideoAdListener extends AppnextAdListener implements OnVideoEnded {

    AbstractAdClientView adClientView;

    public AppnextVideoAdListener(AbstractAdClientView adClientView) {
        super(adClientView);
        this.adClientView = adClientView;
    }

    /**
     * Called when the video has ended
     */
    @Override
    public void videoEnded() {
        AdClientLog.d("AdClientSDK", "[APPNEXT] [" + adClientView.getAdType().toString() + "]: videoEnded");
        // No condition is checked here; each videoEnded call reports one reward.
        onRewardedAd(adClientView);
    }
}
