// Stand-in for com.google.android.gms.location.LocationServices (play-services-location): its
// fused provider needs the Google Play services app, which the host doesn't have. FusedLocationApi
// answers the newest last known fix of Android's own location service instead.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() { }, new Api.ClientKey<>());

    /** Null without a fix or without the location permission, as the fused provider answers. */
    public static final FusedLocationProviderApi FusedLocationApi = client -> {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location latest = null;
        try {
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (latest == null || fix.getTime() > latest.getTime())) latest = fix;
            }
        } catch (SecurityException e) {
            return null;
        }
        return latest;
    };
}
