/*
 * Robolectric tests of the map tab: each test places the phone, logs in and opens the tab through
 * start, then drives the tab's views directly. tapPin turns a map coordinate into the pixel where
 * the map currently draws it and taps there, reporting whether the cafe card then carries the
 * expected title. Pins may not be drawn yet, so tests retry it inside waitUntil. The second test
 * checks that search results are ordered by distance from the phone and filtered by typed text.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import org.junit.Test;

/** The map tab's cafe pins and card, and the cafe search. */
public class FindUsTest extends AppTest {

    /**
     * The location is set before logging in and opening the tab, so the tab sees the test's
     * position from the start.
     */
    private MainActivity start(double latitude, double longitude) {
        locatedAt(latitude, longitude);
        MainActivity main = loggedIn("anna@example.com");
        main.findViewById(R.id.findUsFragment).performClick();
        return main;
    }

    /** Taps the map where this point is now drawn; true when a pin's card then shows this title. */
    private boolean tapPin(MainActivity main, double latitude, double longitude, String title) {
        MapView map = main.findViewById(R.id.find_map_find_us);
        // Point.fromLngLat takes longitude first, the reverse of this method's parameters; the
        // pixel depends on the current camera, so it is recomputed on every call.
        ScreenCoordinate pixel = map.getMapboxMap().pixelForCoordinate(Point.fromLngLat(longitude, latitude));
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and one position, so the map sees a tap rather than a drag or
        // a long press.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (float) pixel.getX(), (float) pixel.getY(), 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, (float) pixel.getX(), (float) pixel.getY(), 0));
        // Idling the main looper runs whatever the tap posted before the card title is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns false until a card with this title shows, which is what lets waitUntil keep
        // retrying the tap.
        return title.contentEquals(((TextView) main.findViewById(R.id.shop_title)).getText());
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aPinOpensItsCafesCard() {
        MainActivity main = start(56.9490, 24.1080);
        // The phone at 56.9490, 24.1080 sits a few metres from the Old Town pin at 56.9489,
        // 24.1078.
        waitUntil(() -> tapPin(main, 56.9489, 24.1078, "Old Town"));
        waitUntil(() -> main.findViewById(R.id.cafeDialog).isShown());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shop_working_icon).getVisibility());
        assertEquals("+37160000001", text(main.findViewById(R.id.cafeDialog), R.id.shop_phone));
        assertEquals("Kalku iela 10, LV-1050 Riga", text(main.findViewById(R.id.cafeDialog), R.id.shop_address));
        // The first child of the hours container is the first hours row, and its own hours text
        // view holds the range.
        assertEquals("7:30 - 21:00", text(((ViewGroup) main.findViewById(R.id.shop_working_hours_container)).getChildAt(0), R.id.cafe_time_hours));

        main.findViewById(R.id.shop_navigate_button).performClick();
        // The navigate button starts an activity whose data is a google.navigation query with the
        // cafe's latitude and longitude.
        Intent navigation = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals("google.navigation:q=56.9489,24.1078", navigation.getDataString());

        // With a card already open, tapping another pin swaps the card at once, so this tap is
        // asserted without waiting, and the working icon is gone for this cafe.
        assertTrue(tapPin(main, 56.9466, 24.1213, "Central Station"));
        assertEquals(View.GONE, main.findViewById(R.id.shop_working_icon).getVisibility());
    }

    @Test
    public void theSearchListsTheNearestCafeFirstAndItsPickOpensTheCard() {
        // The phone at 56.9468, 24.1209 is next to the Central Station pin, so its Stacijas
        // laukums address leads the list, Old Town follows, and Jurmala comes last.
        MainActivity main = start(56.9468, 24.1209);
        waitUntil(() -> main.findViewById(R.id.search_bar) != null);
        main.findViewById(R.id.search_bar).performClick();
        waitUntil(() -> main.findViewById(R.id.search_results) != null);
        RecyclerView results = main.findViewById(R.id.search_results);
        // The wait covers both the row count and the binding of the first row, whose address view
        // must exist before it is read.
        waitUntil(() -> results.getChildCount() == 3 && results.getChildAt(0).findViewById(R.id.result_address) != null);
        assertEquals("Stacijas laukums 2, LV-1050 Riga", text(results.getChildAt(0), R.id.result_address));
        assertEquals("Kalku iela 10, LV-1050 Riga", text(results.getChildAt(1), R.id.result_address));
        assertEquals("Jomas iela 50, LV-2015 Jurmala", text(results.getChildAt(2), R.id.result_address));

        ((EditText) main.findViewById(R.id.search_editText)).setText("jurmala");
        // Lowercase "jurmala" leaves only the Jurmala cafe listed.
        waitUntil(() -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        waitUntil(() -> main.findViewById(R.id.shop_title) != null
                && "Seaside".contentEquals(((TextView) main.findViewById(R.id.shop_title)).getText()));
    }
}
