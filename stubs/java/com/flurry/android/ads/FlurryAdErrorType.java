/** Stand-in for the Flurry ads SDK: only the members this app calls. */
package com.flurry.android.ads;

public enum FlurryAdErrorType {
}
