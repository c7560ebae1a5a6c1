package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class zzpd {
}
