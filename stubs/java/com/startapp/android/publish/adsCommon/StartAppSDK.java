/** Stand-in for the StartApp SDK: only the members this app calls. */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

public class StartAppSDK {
    static String appId;

    public static void init(Activity activity, String appId, SDKAdPreferences preferences, boolean enableReturnAds) {
    }

    public static void init(Context context, String appId, boolean enableReturnAds) {
        StartAppSDK.appId = appId;
    }
}
