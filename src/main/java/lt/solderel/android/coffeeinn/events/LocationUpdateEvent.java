/*
 * Wraps an Android Location, stored as given by the constructor and returned from getNewLocation.
 */
package lt.solderel.android.coffeeinn.events;

import android.location.Location;

public class LocationUpdateEvent {
    Location newLocation;

    public LocationUpdateEvent(Location newLocation) {
        this.newLocation = newLocation;
    }

    public Location getNewLocation() {
        return newLocation;
    }
}
