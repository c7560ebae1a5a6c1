/*
 * Looks up the Google advertising ID and adds it to a URL being built as the google_ad_id
 * parameter, returning whether that worked so callers can fall back to other identifiers.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdIdUrlAppender {

    private static String TAG = AdIdUrlAppender.class.getSimpleName();

    /**
     * Any Throwable from the lookup or the append is logged at info level and yields false.
     */
    public static boolean appendGoogleAdId(Context ctx, StringBuilder url) {
        boolean appended = false;
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(ctx).getId();
            Util.appendUrlParam(url, "google_ad_id", id);
            appended = true;
        } catch (Throwable e) {
            AdClientLog.i(TAG, e.getMessage(), null);
        }
        return appended;
    }
}
