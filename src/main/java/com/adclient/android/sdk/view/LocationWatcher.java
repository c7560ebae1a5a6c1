package com.adclient.android.sdk.view;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location, for the networks' targeting. Views build one only when the app
 * holds a location permission.
 */
public class LocationWatcher {

    private final LocationManager locationManager;

    public LocationWatcher(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    public Location getLastLocation() {
        return locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
    }
}
