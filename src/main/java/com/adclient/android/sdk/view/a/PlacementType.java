package com.adclient.android.sdk.view.a;

/**
 * MRAID placement types.
 */
public enum PlacementType {
    INLINE,
    INTERSTITIAL;

    /** The page's placement type number: 1 is interstitial, any other inline. */
    public static PlacementType fromNumber(int placementType) {
        return placementType == 1 ? INTERSTITIAL : INLINE;
    }
}
