// Stand-in for com.google.android.gms.location.LocationServices (play-services-location): its
// fused provider needs the Google Play services app, which the host doesn't have. FusedLocationApi
// answers from Android's own location service instead.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() { }, new Api.ClientKey<>());

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {

        /** The newest last known fix; null without a fix or without the location permission. */
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            Location latest = null;
            try {
                for (String provider : PROVIDERS) {
                    Location fix = manager(client).getLastKnownLocation(provider);
                    if (fix != null && (latest == null || fix.getTime() > latest.getTime())) latest = fix;
                }
            } catch (SecurityException e) {
                return null;
            }
            return latest;
        }

        /**
         * Each provider's fixes go to the listener on the main thread while the client stays
         * connected; the first fix after a disconnect ends them, as a disconnect ends a real
         * client's requests. Without the location permission nothing is requested.
         */
        @Override
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            LocationManager manager = manager(client);
            android.location.LocationListener updates = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (client.isConnected()) listener.onLocationChanged(location);
                    else manager.removeUpdates(this);
                }
            };
            try {
                for (String provider : PROVIDERS) {
                    manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0, updates, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                manager.removeUpdates(updates);
            }
        }

        private LocationManager manager(GoogleApiClient client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }
    };
}
