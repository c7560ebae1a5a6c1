package com.adclient.android.sdk.view.a;

/**
 * MRAID placement types.
 */
public enum d {
    INLINE,
    INTERSTITIAL;

    /** The page's placement type number: 1 is interstitial, any other inline. */
    public static d a(int placementType) {
        return placementType == 1 ? INTERSTITIAL : INLINE;
    }
}
