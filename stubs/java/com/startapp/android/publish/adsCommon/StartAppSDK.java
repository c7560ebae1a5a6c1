/** Stand-in for the StartApp SDK: only the members this app calls. */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
    public static void init(Activity activity, String appId, SDKAdPreferences preferences, boolean enableReturnAds) {
    }
}
