/*
 * Reaches EventsFragment through the news tab's NavController, then checks the list and the map
 * against the backend's news. Each item must be listed, and each item with a coordinate must have
 * a marker. A point with no event must have no marker. Asking for more news must add no
 * duplicates.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;
import backend.State;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.fragments.EventsFragment;
import org.junit.Test;

/**
 * EventsFragment lists every news item and puts a marker on the map for each event. No
 * screen of the app navigates to it (nav_graph_news holds it), so the test goes there through the
 * news tab's NavController.
 */
public class EventsTest extends AppTest {

    private boolean markerAt(MapView map, State.Coordinate at) {
        // Converts the coordinate to a screen pixel and sends a map click there. The test treats a
        // true result, an annotation handling the click, as a marker being at that point.
        ScreenCoordinate pixel = map.getMapboxMap().pixelForCoordinate(Point.fromLngLat(at.longitude, at.latitude));
        return map.getAnnotationPlugin().onMapClick(map.getMapboxMap(), (float) pixel.getX(), (float) pixel.getY());
    }

    @Test
    public void theEventsListAndMapShowEveryEvent() {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = loggedIn("anna@example.com");
        main.findViewById(R.id.newsFragment).performClick();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        host.getNavController().navigate(R.id.eventsFragment);
        // Idling runs the pending navigation, so the primary navigation fragment is the events
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        EventsFragment fragment = (EventsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        View events = fragment.requireView();

        RecyclerView list = events.findViewById(R.id.find_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == backend.state().news.size());
        events.findViewById(R.id.find_tab_map).performClick();
        // Switching to the map tab slides the list off to the left, so a negative translation
        // shows that the switch has finished.
        waitUntil(() -> list.getTranslationX() < 0);
        assertTrue(events.findViewById(R.id.find_tab_map).isSelected());

        MapView map = events.findViewById(R.id.find_map_events);
        int withPlace = 0;
        for (State.News news : backend.state().news) {
            if (news.location.coordinate == null) continue;
            withPlace++;
            assertTrue(news.id + " has a marker", markerAt(map, news.location.coordinate));
        }
        // More than one placed event is required, so the marker check covers several points.
        assertTrue(withPlace > 1);
        State.Coordinate nowhere = new State.Coordinate();
        nowhere.latitude = 50;
        nowhere.longitude = 20;
        // No event is at this point, so a click there must find no marker.
        assertFalse(markerAt(map, nowhere));

        // The end of the list asks for the events after these: there are none, so each event stays
        // listed and marked once.
        fragment.loadNews();
        // Waits until the HTTP client has no call running, then idles so the response reaches the
        // fragment before the counts are compared.
        waitUntil(() -> Api.client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(backend.state().news.size(), list.getAdapter().getItemCount());
        assertEquals(withPlace, fragment.getNewsMarkers().size());
    }
}
