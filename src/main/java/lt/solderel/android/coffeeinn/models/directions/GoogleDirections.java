/*
 * Holds the list of routes and a Mode enum whose lowercase constants make name() return driving or
 * walking.
 */
package lt.solderel.android.coffeeinn.models.directions;

import java.util.List;

public class GoogleDirections {

    public enum Mode{
        driving,
        walking
    }

    List<DirectionRoutes> routes;

    public List<DirectionRoutes> getRoutes() {
        return routes;
    }
}
