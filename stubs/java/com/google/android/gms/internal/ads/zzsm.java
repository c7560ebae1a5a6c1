package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class zzsm {
    /** Runs the owner's hook for a cancelled descriptor request. */
    public static void a(zzsm owner) {
        owner.zza();
    }

    /** The stand-in's hook does nothing. */
    protected void zza() {
    }
}
