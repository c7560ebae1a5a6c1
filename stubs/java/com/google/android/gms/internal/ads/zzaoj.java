package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class zzaoj<T> extends CompletableFuture<T> {
}
