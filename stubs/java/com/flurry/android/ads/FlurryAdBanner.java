/** Stand-in for the Flurry ads SDK: only the members this app calls. */
package com.flurry.android.ads;

/** Nothing registers a listener with it, so displaying answers no one. */
public class FlurryAdBanner {
    public void displayAd() {
    }

    public void destroy() {
    }
}
