// Stand-in for com.mapbox.maps.ScreenCoordinate (Mapbox Maps SDK, not served here): a point in
// view pixels.
package com.mapbox.maps;

public class ScreenCoordinate {

    private final double x;
    private final double y;

    public ScreenCoordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
