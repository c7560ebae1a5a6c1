package com.google.android.gms.internal.ads;

import android.view.View;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public abstract class zzpp implements View.OnClickListener, View.OnTouchListener {
    /** The shared target. */
    public static zzpd a;

    /** The owner's current target. */
    public zzpd target;

    /** Gives the owner the target; true when it then has one. */
    public static boolean a(zzpp owner, zzpd target) {
        owner.target = target;
        return target != null;
    }
}
