/*
 * These are static wrappers that pass the tag, message and throwable straight to android.util.Log
 * at the debug, error, warning or info level. Only debug also has a form without a throwable.
 */
package com.adclient.android.sdk.util;

import android.util.Log;

/**
 * Static logger of the SDK, writing to android.util.Log.
 */
public final class AdClientLog {

    /**
     * The private constructor stops instances from being made.
     */
    private AdClientLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }
}
