package com.google.android.gms.ads.internal.gmsg;

import java.util.Map;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public interface zzv<T> {
    void zza(T target, Map<String, String> params);
}
