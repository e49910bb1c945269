/*
 * Holds a list of legs and one overview polyline, which the getters return unchanged.
 */
package lt.solderel.android.coffeeinn.models.directions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionRoutes {
    List<DirectionLegs> legs;

    /**
     * Gson maps the JSON key overview_polyline onto this differently named field.
     */
    @SerializedName("overview_polyline")
    OverviewPolyline polyline;

    public List<DirectionLegs> getLegs() {
        return legs;
    }

    public OverviewPolyline getPolyline() {
        return polyline;
    }
}
