/*
 * Read-only holder for a distance and a duration, each a DirectionStep; nothing in this class
 * assigns the fields.
 */
package lt.solderel.android.coffeeinn.models.directions;

public class DirectionLegs {
    DirectionStep distance;
    DirectionStep duration;

    public DirectionStep getDistance() {
        return distance;
    }

    public DirectionStep getDuration() {
        return duration;
    }
}
