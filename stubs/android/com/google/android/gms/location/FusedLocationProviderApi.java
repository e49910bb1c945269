// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (play-services-location),
// with the members the app calls; LocationServices.FusedLocationApi implements it.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    Location getLastLocation(GoogleApiClient client);

    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);
}
