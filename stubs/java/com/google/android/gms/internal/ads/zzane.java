package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class zzane {
    public static void e(String message) {
        Log.e("Ads", message);
    }
}
