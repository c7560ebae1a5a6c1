/*
 * Starts beacon synchronizations for one ad. Each public method picks a SynchronizationType
 * (impression, click, no-impression or ad-opportunity beacons) and hands the URL and
 * ImpressionsTrackingBean to the shared dispatcher. The dispatcher calls the inherited startSync
 * and then logs the bean. It returns silently on a missing context or bean, and turns any
 * exception from startSync into an error log, so callers do not receive it. All methods are static
 * and synchronized on the class, so concurrent requests start one at a time.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.util.AdClientLog;

public class BeaconSynchronizer extends ImpressionSyncLauncher {

    /**
     * Initiate beacon synchronization to send impression beacons.
     */
    public static synchronized void syncImpressionBeacons(Context context, String url,
            com.adclient.android.sdk.synchronization.ImpressionsTrackingBean impressionsTrackingBean) {
        dispatchSynchronization(context, url, impressionsTrackingBean, com.adclient.android.sdk.type.SynchronizationType.IMPRESSION_BEACONS_SYNCHRONIZATION);
    }
    
    /**
     * Initiate beacon synchronization to send click beacons.
     */
    public static synchronized void syncClickBeacons(Context context, String url,
            com.adclient.android.sdk.synchronization.ImpressionsTrackingBean impressionsTrackingBean) {
        dispatchSynchronization(context, url, impressionsTrackingBean, com.adclient.android.sdk.type.SynchronizationType.CLICK_BEACONS_SYNCHRONIZATION);
    }
    
    /**
     * Initiate beacon synchronization to send no impression beacons.
     */
    public static synchronized void syncNoImpressionBeacons(Context context, String url,
            com.adclient.android.sdk.synchronization.ImpressionsTrackingBean impressionsTrackingBean) {
        dispatchSynchronization(context, url, impressionsTrackingBean, com.adclient.android.sdk.type.SynchronizationType.NO_IMPRESSION_BEACONS_SYNCHRONIZATION);
    }
    
    /**
     * Initiate beacon synchronization to send ad opportunity beacons.
     */
    public static synchronized void syncAdOpportunityBeacons(Context context, String url,
            com.adclient.android.sdk.synchronization.ImpressionsTrackingBean impressionsTrackingBean) {
        dispatchSynchronization(context, url, impressionsTrackingBean, com.adclient.android.sdk.type.SynchronizationType.AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION);
    }
    
    /**
     * The debug logs run only after startSync returns normally; a thrown exception skips them and
     * is logged as an error instead.
     */
    private static synchronized void dispatchSynchronization(Context context, String url, com.adclient.android.sdk.synchronization.ImpressionsTrackingBean impressionsTrackingBean,
            com.adclient.android.sdk.type.SynchronizationType synchronizationType) {
        // With no context or tracking bean there is nothing to send, so the request is dropped
        // without any log line.
        if (context == null || impressionsTrackingBean == null || context == null) {
            return;
        }
        try {
            startSync(context, url, impressionsTrackingBean, synchronizationType);
            AdClientLog.d("AdClientSDK", "Synchronization started...", null);
            AdClientLog.d("AdClientSDK", "Synchronization data : " + impressionsTrackingBean);
        } catch (Exception e) {
            AdClientLog.e("AdClientSDK", "Error while requesting impression beacons synchronization.", e);
        }
    }
    
}
