/*
 * Opens a cafe by its title through the EventBus event, then checks the screen against the
 * backend's cafe data. It checks the open-or-closed icon by the drawable resource it came from,
 * the address, the number, the first line of hours and the navigation intent.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.List;
import lt.solderel.android.coffeeinn.activities.CafeActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.events.CafeClickEvent;
import lt.solderel.android.coffeeinn.models.Cafe;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/**
 * CafeActivity, opened by MainActivity on a CafeClickEvent. The event is posted as the
 * app's CafeAdapter posts it on a row tap (no screen of the app lists that adapter).
 */
public class CafeTest extends AppTest {

    private CafeActivity open(String title) throws Exception {
        loggedIn("anna@example.com");
        // Fetches the list synchronously from the same API the app uses. If no title matches,
        // nothing is posted and waitFor times out.
        List<Cafe> cafes = Api.services.cafes().execute().body();
        for (Cafe cafe : cafes) {
            if (cafe.getTitle().equals(title)) EventBus.getDefault().post(new CafeClickEvent(cafe, 0, 0));
        }
        return waitFor(CafeActivity.class);
    }

    private int icon(CafeActivity cafe) {
        // Compares by the resource id the drawable was created from, rather than by drawable
        // instance.
        return shadowOf(((ImageView) cafe.findViewById(R.id.cafe_working_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anOpenCafeShowsItsHoursAndNavigates() throws Exception {
        CafeActivity cafe = open("Old Town");
        assertEquals(R.drawable.circle_green, icon(cafe));
        assertEquals("Kalku iela 10, Riga", ((TextView) cafe.findViewById(R.id.cafe_address)).getText().toString());
        assertEquals("+37160000001", ((TextView) cafe.findViewById(R.id.cafe_number)).getText().toString());
        ViewGroup hours = cafe.findViewById(R.id.cafe_time_container);
        assertEquals("07:30 - 21:00", ((TextView) hours.getChildAt(0).findViewById(R.id.cafe_time_hours)).getText().toString());

        cafe.findViewById(R.id.cafe_navigate).performClick();
        // Read straight after the click, before any waitUntil call, which would otherwise move
        // this intent for another app into others.
        Intent navigation = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals("google.navigation:q=56.9489,24.1078", navigation.getDataString());
    }

    @Test
    public void aCafeWithNoHoursTodayShowsClosed() throws Exception {
        // circle_gray marks a cafe with no hours for today, while an open one shows circle_green.
        assertEquals(R.drawable.circle_gray, icon(open("Central Station")));
    }
}
