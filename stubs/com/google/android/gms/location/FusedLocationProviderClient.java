// Stands in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient:
// the last location comes from the platform LocationManager (GPS, then network).
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Fails when no provider has a last known location.
     */
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location == null) {
                return new Task<>(null, new IllegalStateException("no last known location"));
            }
            return new Task<>(location, null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }
}
