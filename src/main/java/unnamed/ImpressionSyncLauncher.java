/*
 * Starts the synchronizer service with an intent carrying the sync type, the impression-tracking
 * bean and the ad server URL.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.adclient.android.sdk.synchronization.AdClientSynchronizer;
import com.adclient.android.sdk.type.ParamsType;

/**
 * Helper class that starts the synchronizer service to send tracking data to the ad server.
 *
 */
public class ImpressionSyncLauncher {

    /**
     * static synchronized, so concurrent calls are serialized on the class lock.
     */
    protected static synchronized void startSync(Context context, String adServerUrl,
            com.adclient.android.sdk.synchronization.ImpressionsTrackingBean impressionsTrackingBean,
            com.adclient.android.sdk.type.SynchronizationType synchronizationType) {
        Intent syncIntent = new Intent(context, AdClientSynchronizer.class);
        syncIntent.putExtra("syncType", synchronizationType);
        syncIntent.putExtra("syncData", impressionsTrackingBean);
        // The URL extra's key comes from ParamsType rather than a literal string.
        syncIntent.putExtra(ParamsType.AD_SERVER_URL.getUrlField(), adServerUrl);
        context.startService(syncIntent);
    }

}
