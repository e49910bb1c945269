// Stand-in for the Directions web service (Services.getDirections, maps/api/directions/json): one route
// whose legs run straight from the origin through the waypoints to the destination, each leg as long as
// the great-circle distance of its ends and as slow as the mode's speed; the outline is an encoded polyline.
package backend;

import backend.Backend.Reply;
import backend.State.Coordinate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DirectionsRoutes {

    /** Metres a second: 50 km/h driving, 5 km/h walking. */
    static final Map<String, Double> SPEEDS = Map.of("driving", 50 / 3.6, "walking", 5 / 3.6);

    static void register(Backend b) {
        b.route("GET", "/maps/api/directions/json", r -> {
            Double speed = SPEEDS.get(r.query("mode") == null ? "driving" : r.query("mode"));
            if (speed == null) throw ApiError.param("mode", "Must be driving or walking");
            List<Coordinate> points = new ArrayList<>();
            points.add(point(r.query("origin"), "origin"));
            if (r.query("waypoints") != null) {
                for (String w : r.query("waypoints").split("\\|")) points.add(point(w, "waypoints"));
            }
            points.add(point(r.query("destination"), "destination"));
            List<Object> legs = new ArrayList<>();
            for (int i = 1; i < points.size(); i++) {
                double metres = WalletRoutes.distance(points.get(i - 1), points.get(i));
                legs.add(Map.of("distance", Map.of("value", Math.round(metres)),
                        "duration", Map.of("value", Math.round(metres / speed))));
            }
            return Reply.json(Map.of("status", "OK", "routes", List.of(Map.of("legs", legs,
                    "overview_polyline", Map.of("points", encode(points))))));
        });
    }

    /** "latitude,longitude" as a point; anything else answers INCORRECT_PARAMETER for that parameter. */
    static Coordinate point(String text, String param) {
        try {
            String[] parts = text.split(",");
            Coordinate c = new Coordinate();
            c.latitude = Double.parseDouble(parts[0].trim());
            c.longitude = Double.parseDouble(parts[1].trim());
            return c;
        } catch (RuntimeException e) {
            throw ApiError.param(param, "Must be latitude,longitude");
        }
    }

    /**
     * The encoded polyline format: each coordinate in 1e-5 degrees, as the difference from the point
     * before, shifted left with its sign in bit 0 (inverted when negative), in 5-bit groups from the
     * lowest, each but the last with 0x20 set, plus 63 to make it a printable character.
     */
    static String encode(List<Coordinate> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (Coordinate p : points) {
            long lat = Math.round(p.latitude * 1e5);
            long lng = Math.round(p.longitude * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long delta, StringBuilder out) {
        long v = delta < 0 ? ~(delta << 1) : delta << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
