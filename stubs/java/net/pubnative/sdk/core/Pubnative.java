/** Stand-in for the PubNative SDK: only the members this app calls. */
package net.pubnative.sdk.core;

import android.content.Context;

import net.pubnative.sdk.core.request.PNAdTargetingModel;

public class Pubnative {
    public static void init(Context context, String appToken) {
    }

    public static void setCoppaMode(boolean enabled) {
    }

    public static void setTargeting(PNAdTargetingModel targeting) {
    }
}
