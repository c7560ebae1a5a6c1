package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class zzakb {
    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
