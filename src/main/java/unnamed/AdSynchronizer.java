/*
 * Relays native ad lifecycle events to the source AdClientNativeAd: load, impression, click and
 * failed request. Log lines are tagged with the network given at construction. Every public entry
 * point first checks that the ad is non-null and not destroyed, and that a context exists. If any
 * check fails, it logs a warning and returns without notifying the ad. Impressions go through
 * trackImpressionSkippable, which can log the success while skipping the notifyImpression call.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.util.AdClientLog;

public abstract class AdSynchronizer {

    /**
     * Read only for its name() in debug log messages.
     */
    private final com.adclient.android.sdk.type.AdNetwork adNetwork;

    public AdSynchronizer(com.adclient.android.sdk.type.AdNetwork adNetwork) {
        super();
        this.adNetwork = adNetwork;
    }

    public void trackImpression(Context context, AdClientNativeAd ad) {
        trackImpressionSkippable(context, ad, false);
    }

    /**
     * With isSkipReportServerBeacon true, only the success line is logged and the ad is not told
     * of the impression; trackImpression always passes false, so the ad is notified.
     */
    public void trackImpressionSkippable(Context context, AdClientNativeAd sourceAd, boolean isSkipReportServerBeacon) {
        if (sourceAd == null || sourceAd.isDestroyed() || context == null) {
            AdClientLog.w("AdClientSDK", "No source ad found. Aborting impression synchronization", null);
            return;
        }
        AdClientLog.d("AdClientSDK", "(" + adNetwork.name() + ")Successful ad request...");
        if (!isSkipReportServerBeacon) {
            reportImpression(context, sourceAd);
        }
    }
    
    
    private void reportImpression(Context context, AdClientNativeAd sourceAd) {
        sourceAd.notifyImpression(context);
        AdClientLog.d("AdClientSDK", "(" + adNetwork.name() + ")Informing server for successful...");
    }

    public void trackLoad(Context context, AdClientNativeAd sourceAd, boolean success) {
        if (sourceAd == null || sourceAd.isDestroyed() || context == null) {
            AdClientLog.w("AdClientSDK", "No source ad found. Aborting loading synchronization", null);
            return;
        }
        sourceAd.notifyLoad(context, null, success);
    }

    public void reportFailedRequest(Context context, AdClientNativeAd sourceAd) {
        reportFailedRequestWithMessage(context, sourceAd, null);
    }

    /**
     * A null message becomes the default text before it is logged and forwarded, so notifyFailure
     * always receives a non-null message.
     */
    public void reportFailedRequestWithMessage(Context context, AdClientNativeAd sourceAd, String message) {
        if (sourceAd == null || sourceAd.isDestroyed() || context == null) {
            AdClientLog.w("AdClientSDK", "No source ad found. ", null);
            return;
        }
        if (message == null) {
            message = "Failed to receive Ad";
        }
        AdClientLog.e("AdClientSDK", message, null);
        AdClientLog.d("AdClientSDK", "(" + adNetwork.name() + ")Informing server for unsuccessful request");
        sourceAd.notifyFailure(context, 6, message, null, false);
    }
    
    public void trackClick(Context context, AdClientNativeAd sourceAd) {
        if (sourceAd == null || sourceAd.isDestroyed() || context == null) {
            AdClientLog.w("AdClientSDK", "No source ad found. Aborting click synchronization", null);
            return;
        }
        sourceAd.notifyClick(context);
    }
}
