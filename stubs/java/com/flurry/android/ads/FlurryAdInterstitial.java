/** Stand-in for the Flurry ads SDK: only the members this app calls. */
package com.flurry.android.ads;

public class FlurryAdInterstitial {
    /** The app never calls a load, so no ad is ever ready. */
    public boolean isReady() {
        return false;
    }

    public void destroy() {
    }
}
