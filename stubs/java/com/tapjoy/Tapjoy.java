/** Stand-in for the Tapjoy SDK: only the members this app calls. */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    private static boolean connected;

    public static void onActivityStop(Activity activity) {
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void setActivity(Activity activity) {
    }

    public static void setDebugEnabled(boolean enabled) {
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * Always connects on the next main-loop turn and ignores the key and flags, unlike the real
     * SDK, which can fail.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, Object> connectFlags, TJConnectListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            listener.onConnectSuccess();
        });
    }
}
