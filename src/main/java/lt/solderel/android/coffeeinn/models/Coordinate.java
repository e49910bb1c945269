package lt.solderel.android.coffeeinn.models;

import java.io.Serializable;

/**
 * A point in degrees. Serializable, so it can be a navigation argument.
 */
public class Coordinate implements Serializable {
    double latitude;
    double longitude;

    public Coordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
