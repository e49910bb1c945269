/*
 * Carries a Cafe with a latitude and longitude pair, all set once in the constructor and read back
 * through getters.
 */
package lt.solderel.android.coffeeinn.events;

import lt.solderel.android.coffeeinn.models.Cafe;

public class CafeClickEvent {
    Cafe cafe;
    /**
     * These are package-private and non-final, so other classes in this package can reassign them
     * after construction.
     */
    double latitude, longitude;

    public CafeClickEvent(Cafe cafe, double latitude, double longitude) {
        this.cafe = cafe;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Cafe getCafe() {
        return cafe;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
