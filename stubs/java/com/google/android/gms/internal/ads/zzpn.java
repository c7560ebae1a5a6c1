package com.google.android.gms.internal.ads;

import android.view.View;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public interface zzpn extends View.OnClickListener, View.OnTouchListener {
}
