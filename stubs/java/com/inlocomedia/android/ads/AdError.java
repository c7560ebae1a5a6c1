/** Stand-in for the In Loco Media ads SDK: only the members this app calls. */
package com.inlocomedia.android.ads;

public enum AdError {
}
