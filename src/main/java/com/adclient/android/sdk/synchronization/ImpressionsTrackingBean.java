/*
 * Holds one ad's four beacon URL lists, built by AdClientSynchronizer's callers and read by its
 * onHandleIntent. Each setter wraps the given array with Arrays.asList, and each getter returns
 * the stored list itself.
 */
package com.adclient.android.sdk.synchronization;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The beacon URLs of one ad, by kind. Serializable so it travels as an Intent extra; every list
 * starts empty.
 */
public class ImpressionsTrackingBean implements Serializable {

    /**
     * An explicit id, so deserialization checks this value rather than one computed from the
     * class's shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Collections.emptyList is immutable; a getter called before its setter returns this, and
     * nothing is sent.
     */
    private List<String> impressionBeacons = Collections.emptyList();
    private List<String> noImpressionBeacons = Collections.emptyList();
    private List<String> clickBeacons = Collections.emptyList();
    private List<String> adOpportunityBeacons = Collections.emptyList();

    public List<String> getImpressionBeacons() {
        return impressionBeacons;
    }

    public void setImpressionBeacons(String[] impressionBeacons) {
        // The list is backed by the array, so later changes to its elements show here. A null
        // array throws NullPointerException, and null elements are kept and then skipped by the
        // synchronizer.
        this.impressionBeacons = Arrays.asList(impressionBeacons);
    }

    public List<String> getNoImpressionBeacons() {
        return noImpressionBeacons;
    }

    public void setNoImpressionBeacons(String[] noImpressionBeacons) {
        this.noImpressionBeacons = Arrays.asList(noImpressionBeacons);
    }

    public List<String> getClickBeacons() {
        return clickBeacons;
    }

    public void setClickBeacons(String[] clickBeacons) {
        this.clickBeacons = Arrays.asList(clickBeacons);
    }

    public List<String> getAdOpportunityBeacons() {
        return adOpportunityBeacons;
    }

    public void setAdOpportunityBeacons(String[] adOpportunityBeacons) {
        this.adOpportunityBeacons = Arrays.asList(adOpportunityBeacons);
    }

    @Override
    public String toString() {
        return "ImpressionsTrackingBean{impressionBeacons=" + impressionBeacons
                + ", noImpressionBeacons=" + noImpressionBeacons
                + ", clickBeacons=" + clickBeacons
                + ", adOpportunityBeacons=" + adOpportunityBeacons + "}";
    }
}
