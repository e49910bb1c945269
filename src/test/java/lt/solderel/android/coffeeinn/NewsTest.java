/*
 * UI tests of the news tab and a news item's detail screen. start places the phone, logs in and
 * opens the tab. open scrolls the list row by row until a title matches, then taps it and waits
 * for the detail screen. The tests cover paging ten items at a time, asking again for a page whose
 * request failed, claiming a free coffee depending on how far the phone is from the event, and
 * showing drive and walk routes that follow the phone's position.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.State;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.List;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.activities.NewsActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The news tab with its paging, and a news item's detail with the free coffee claim. */
public class NewsTest extends AppTest {

    private MainActivity start(double latitude, double longitude) {
        locatedAt(latitude, longitude);
        MainActivity main = loggedIn("anna@example.com");
        main.findViewById(R.id.newsFragment).performClick();
        return main;
    }

    /** Scrolls the list to the row with this title and taps it. */
    private NewsActivity open(RecyclerView list, String title) {
        // Rows are checked in order and the first matching title is opened; an AssertionError is
        // thrown when no row has it.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The loop counter changes each pass, so a final copy is needed for use inside the
            // lambda.
            int position = i;
            list.scrollToPosition(position);
            // Scrolling lays out asynchronously, so the row's view is waited for before its title
            // is read.
            waitUntil(() -> list.getLayoutManager().findViewByPosition(position) != null);
            View row = list.getLayoutManager().findViewByPosition(position);
            if (title.equals(((TextView) row.findViewById(R.id.item_news_title)).getText().toString())) {
                row.performClick();
                NewsActivity news = waitFor(NewsActivity.class);
                // Idling lets the detail screen run what it posted on opening before the test
                // inspects it.
                shadowOf(Looper.getMainLooper()).idle();
                return news;
            }
        }
        throw new AssertionError(title + " is not listed");
    }

    private Dialog dialogWith(int viewId) {
        // Waits for a dialog that also contains the view, since a dialog without it is not the one
        // wanted.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theNewsTabPagesOnScrollAndATapOpensTheItem() {
        RecyclerView list = start(56.95, 24.1).findViewById(R.id.whats_new_recycler);
        // The first page holds ten items; scrolling far down then loads pages until every backend
        // news item is listed.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100_000);
        waitUntil(() -> list.getAdapter().getItemCount() == backend.state().news.size());

        NewsActivity news = open(list, "Barista championship");
        assertEquals("Barista championship", news.binding.itemNewsTitleBold.getText().toString());
        assertEquals("Brivibas iela 100, Riga", news.binding.itemNewsLocation.getText().toString());
    }

    @Test
    public void aPageWhoseRequestFailedIsAskedForAgainOnTheNextScroll() {
        RecyclerView list = start(56.95, 24.1).findViewById(R.id.whats_new_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        List<State.News> news = backend.state().news;
        // Without its list the server answers the next page with an error.
        backend.state().news = null;
        list.scrollBy(0, 100_000);
        // Waits for the HTTP client to finish the failing request, then idles so its failure is
        // handled before the list is restored.
        waitUntil(() -> Api.client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        backend.state().news = news;

        // Scrolling up a little and down again gives the list a new scroll, which asks for the
        // failed page again.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100_000);
        waitUntil(() -> list.getAdapter().getItemCount() == news.size());
    }

    @Test
    public void aClaimNearTheEventPutsItsGiftInTheWallet() {
        // The phone is placed at the event, so the claim succeeds and offers to open the wallet.
        MainActivity main = start(56.9495, 24.1085);
        NewsActivity news = open(main.findViewById(R.id.whats_new_recycler), "Coffee tasting evening");
        news.binding.newsFreeCoffeeButton.performClick();
        dialogWith(R.id.dialog_open_wallet).findViewById(R.id.dialog_open_wallet).performClick();
        assertTrue(news.isFinishing());

        // The finished screen's result is handed to the main screen by hand, which then switches
        // to the wallet tab.
        shadowOf(main).receiveResult(news.getIntent(), shadowOf(news).getResultCode(), null);
        assertEquals(R.id.walletFragment, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
        RecyclerView wallet = main.findViewById(R.id.wallet_recycler);
        // Some wallet row must show a gift named after the event.
        waitUntil(() -> {
            for (int i = 0; i < wallet.getChildCount(); i++) {
                TextView name = wallet.getChildAt(i).findViewById(R.id.item_gift_name);
                if ("Coffee tasting evening".contentEquals(name.getText())) return true;
            }
            return false;
        });
    }

    @Test
    public void aClaimFromTooFarIsRefusedOnceTheScreenIsAllowedTheLocation() {
        MainActivity main = loggedIn("anna@example.com");
        main.findViewById(R.id.newsFragment).performClick();
        NewsActivity news = open(main.findViewById(R.id.whats_new_recycler), "Coffee tasting evening");
        // Without a location the gift section stays hidden.
        assertEquals(View.GONE, news.binding.newsShowGift.getVisibility());
        locatedAt(56.9660, 24.1300);
        ShadowActivity.PermissionsRequest asked = shadowOf(news).getLastRequestedPermission();
        // The permission result is fed back with the request code of the screen's own last
        // request, after the phone is placed too far from the event.
        news.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        news.binding.newsFreeCoffeeButton.performClick();
        dialogWith(R.id.too_far_ok).findViewById(R.id.too_far_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The too-far dialog closes on OK, and no claim is recorded.
        assertTrue(backend.state().byEmail("anna@example.com").claimedNews.isEmpty());
    }

    @Test
    public void aClaimIsGrantedOnceThePhoneWalksUpToTheEvent() {
        locatedAt(56.9660, 24.1300);
        MainActivity main = loggedIn("janis@example.com");
        main.findViewById(R.id.newsFragment).performClick();
        NewsActivity news = open(main.findViewById(R.id.whats_new_recycler), "Coffee tasting evening");
        // The phone moves to the event while the detail screen is open; idling delivers the new
        // position before the claim.
        locatedAt(56.9495, 24.1085);
        shadowOf(Looper.getMainLooper()).idle();
        news.binding.newsFreeCoffeeButton.performClick();
        dialogWith(R.id.dialog_open_wallet);
        assertEquals(1, backend.state().byEmail("janis@example.com").claimedNews.size());
    }

    /** Drive time and distance, then walk time and distance, once both routes came in. */
    private List<String> wayThere(NewsActivity news) {
        // Waits until both routes have a time, then returns drive time and distance followed by
        // walk time and distance.
        waitUntil(() -> news.binding.driveTime.length() > 0 && news.binding.walkTime.length() > 0);
        return List.of(news.binding.driveTime.getText().toString(), news.binding.driveDistance.getText().toString(),
                news.binding.walkTime.getText().toString(), news.binding.walkDistance.getText().toString());
    }

    @Test
    public void anEventShowsTheWayThereByCarAndOnFootFromWhereThePhoneIs() {
        MainActivity main = start(56.95, 24.10);
        RecyclerView list = main.findViewById(R.id.whats_new_recycler);
        NewsActivity news = open(list, "Barista championship");
        List<String> fromRiga = wayThere(news);
        assertEquals(View.VISIBLE, news.binding.eventDriveWalk.getVisibility());
        news.binding.eventWalk.performClick();
        // Walk and drive are exclusive: choosing one deselects the other.
        assertTrue(news.binding.eventWalk.isSelected() && !news.binding.eventDrive.isSelected());
        news.binding.eventDrive.performClick();
        assertTrue(news.binding.eventDrive.isSelected() && !news.binding.eventWalk.isSelected());

        // Back on the news list, with the phone at the seaside cafe: the way there follows the phone.
        locatedAt(56.9681, 23.7704);
        news.finish();
        // The helpers then act on the main screen, and reopening the item gives route values that
        // differ from those computed in Riga.
        current = main;
        assertNotEquals(fromRiga, wayThere(open(list, "Barista championship")));
    }
}
