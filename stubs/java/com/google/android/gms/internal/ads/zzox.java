package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public interface zzox {
    void a();

    void a(MotionEvent event);
}
