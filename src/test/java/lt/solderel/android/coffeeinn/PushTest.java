/*
 * Feeds push messages to the app by calling the messaging service directly. The tests check the
 * in-app notice, the system notification and where tapping the notification leads. deliver builds
 * a fresh service and a RemoteMessage whose data holds a category, a message and an optional JSON
 * data entry. A topup push must lead to a reloaded wallet and a news push to the news tab. An
 * order-status push must start the foreground service for the ongoing order, and a new token must
 * reach the backend account.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.managers.OrderNotificationService;
import lt.solderel.android.coffeeinn.notifications.MyFirebaseMessagingService;
import lt.solderel.android.coffeeinn.utils.BasicUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Pushes, delivered as the host delivers them (by calling the service), and the token. */
public class PushTest extends AppTest {

    private MyFirebaseMessagingService deliver(String category, String message, String data) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage.Builder push = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("category", category).addData("message", message);
        // When data is null the entry is left out of the message entirely; only the order-status
        // push here sets it.
        if (data != null) push.addData("data", data);
        service.onMessageReceived(push.build());
        return service;
    }

    @Test
    public void aTopupShowsTheNoticeAndItsNotificationOpensTheReloadedWallet() throws Exception {
        MainActivity main = loggedIn("anna@example.com");
        // The balance is raised on the backend before the push, so the wallet can only show the
        // new figure if the app fetches it again.
        backend.state().byEmail("anna@example.com").balance += 5;
        MyFirebaseMessagingService service = deliver("Topup", "Your wallet got 5.00", null);

        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.notificationMessageTextView);
        assertEquals("Your wallet got 5.00", notice.getText().toString());
        Notification shown = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Your wallet got 5.00", shadowOf(shown).getContentText().toString());

        // Sending the pending intent does what a tap on the notification does; current is whatever
        // activity is in front afterwards.
        shown.contentIntent.send();
        waitFor(MainActivity.class);
        String balance = BasicUtils.formatPrice(app(), backend.state().byEmail("anna@example.com").balance);
        // The expected text is formatted by the app's own price formatter, so the comparison does
        // not depend on locale or decimal style.
        waitUntil(() -> balance.equals(((TextView) current.findViewById(R.id.wallet_balance)).getText().toString()));

        deliver("News", "A new tasting evening", null);
        Notification news = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        news.contentIntent.send();
        // The news notification must reopen the main screen with the news tab selected; the null
        // check covers the moment before its layout exists.
        waitUntil(() -> current.findViewById(R.id.bottom_navigation_view) != null && ((BottomNavigationView)
                current.findViewById(R.id.bottom_navigation_view)).getSelectedItemId() == R.id.newsFragment);

        // The service kept from the first delivery receives the new token, and the wait allows
        // time for it to be sent to the account.
        service.onNewToken("token-from-firebase");
        waitUntil(() -> "token-from-firebase".equals(backend.state().byEmail("anna@example.com").notificationToken));
    }

    @Test
    public void anOrderStatusPushReachesTheOngoingOrderNotification() {
        loggedIn("anna@example.com");
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        deliver("OrderStatusUpdated", "Your order is ready", "{\"status\":\"Ready\"}");

        // The push only starts the service through an intent, and the intent is recorded instead
        // of run. The service is therefore built from that same intent and given one start
        // command.
        Intent started = shadowOf((Application) app()).getNextStartedService();
        assertEquals(OrderNotificationService.class.getName(), started.getComponent().getClassName());
        OrderNotificationService service = Robolectric.buildService(OrderNotificationService.class, started)
                .create().startCommand(0, 1).get();
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertNotNull(ongoing);
        // FLAG_ONGOING_EVENT is one bit in flags, so it is tested with a mask. The content intent
        // must carry the status taken from the push's JSON data.
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Ready", shadowOf(ongoing.contentIntent).getSavedIntent().getStringExtra("open_order_status"));
    }
}
