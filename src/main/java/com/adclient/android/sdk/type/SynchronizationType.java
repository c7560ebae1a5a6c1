package com.adclient.android.sdk.type;

/**
 * Which beacon list of an ImpressionsTrackingBean a synchronization sends.
 */
public enum SynchronizationType {
    IMPRESSION_BEACONS_SYNCHRONIZATION,
    CLICK_BEACONS_SYNCHRONIZATION,
    NO_IMPRESSION_BEACONS_SYNCHRONIZATION,
    AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION
}
