/*
 * Adds a device identifier to an ad request URL, preferring the Google advertising ID.
 * appendDeviceIds tries AdIdUrlAppender first, then the telephony device ID, then the Android ID.
 * Each fallback identifier is added as both a SHA-1 and an MD5 hex digest rather than as raw text.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;

public class DeviceIdUrlAppender {
    private static String TAG = DeviceIdUrlAppender.class.getSimpleName();

    public static void appendDeviceIds(Context ctx, StringBuilder url) {
        // A null context appends nothing at all.
        if (ctx == null) return;
        // Short-circuiting means the advertising ID is never attempted below Gingerbread; on newer
        // versions a false return means the lookup failed and the fallback runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD || !AdIdUrlAppender.appendGoogleAdId(ctx, url)) {
            final String deviceId = getDeviceId(ctx);
            if (deviceId != null) {
                Util.appendUrlParam(url, "device_id_sha1", Util.getSha1Hex(deviceId));
                Util.appendUrlParam(url, "device_id_md5", Util.getMd5Hex(deviceId));
            } else {
                final String androidId = getAndroidId(ctx);
                if (androidId != null) {
                    Util.appendUrlParam(url, "android_id_sha1", Util.getSha1Hex(androidId));
                    Util.appendUrlParam(url, "android_id_md5", Util.getMd5Hex(androidId));
                }
            }
        }
    }

    private static String getDeviceId(Context ctx) {
        String deviceId = null;
        try {
            // Failures such as a missing phone-state permission or an absent telephony service are
            // caught and logged, leaving null so the Android ID path is taken.
            deviceId = Util.emptyToNull(((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
        } catch (Exception e) {
            AdClientLog.i(TAG, "Cannot get Device ARG_OBJECT_ID: " + e.getMessage(), e);
        }
        return deviceId;
    }

    private static String getAndroidId(Context ctx) {
        String androidId = null;
        try {
            androidId = Util.emptyToNull(Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            AdClientLog.e(TAG, "Should never happen", e);
        }
        return androidId;
    }

}
