/*
 * Wraps a polyline's points string, which the getter returns unchanged.
 */
package lt.solderel.android.coffeeinn.models.directions;

public class OverviewPolyline {
    String points;

    public String getPoints() {
        return points;
    }
}
