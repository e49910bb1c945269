package lt.solderel.android.coffeeinn.models;

import java.io.Serializable;

/**
 * Where a cafe or a news item is: a street address and its coordinate.
 */
public class Location implements Serializable {
    String address;
    Coordinate coordinate;

    public String getAddress() {
        return address;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }
}
