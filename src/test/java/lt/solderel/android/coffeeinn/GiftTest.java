/*
 * UI tests of the gift tab, each checking the backend accounts before and after a gift is sent.
 * Contacts stands in for the address book with one friend. giftTab logs in and waits for the tab's
 * fragment and, when asked, for a positive balance. clickRow and send drive the lists and the
 * send-and-confirm step. waitForSms and sms pick the SMS intent out of the activities the app
 * started. Balances and gift lists are read from backend state to prove what was charged and who
 * received what.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import backend.State;
import lt.solderel.android.coffeeinn.activities.CreditCardsActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.activities.SendGiftActivity;
import lt.solderel.android.coffeeinn.activities.SendGiftCouponActivity;
import lt.solderel.android.coffeeinn.activities.SendGiftCouponDetailsActivity;
import lt.solderel.android.coffeeinn.activities.SendGiftDetailsActivity;
import lt.solderel.android.coffeeinn.activities.VerifyPhoneActivity;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.fragments.SendGiftFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drinks, coupons and owned gifts sent to another account's phone. */
public class GiftTest extends AppTest {

    /** The phone's address book, with one friend. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, columns and filter, so every contacts query returns the same single
         * row.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[] {"contact_id", "has_phone_number", "display_name", "data1", "photo_uri"});
            // The number is stored without a country prefix; the picked number later reads
            // +37120000002, so the app adds +371.
            rows.addRow(new Object[] {"7", 1, "Janis", "20000002", null});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /**
     * Tests read fields of the returned account before and after an action to see what the backend
     * changed.
     */
    private State.Account account(String email) {
        return backend.state().byEmail(email);
    }

    /** Logs in, opens the gift tab and waits for its profile, wallet and cards to arrive. */
    private SendGiftFragment giftTab(String email, boolean canPay) {
        MainActivity main = loggedIn(email);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.giftFragment);
        // The pager keeps the tab at position 2 under the tag f2, and the gift screen is the
        // primary fragment of that host's child manager.
        Fragment host = main.getSupportFragmentManager().findFragmentByTag("f2");
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SendGiftFragment);
        SendGiftFragment tab = (SendGiftFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // When canPay is false the balance wait is skipped, for accounts that have no money.
        waitUntil(() -> !canPay || tab.getUserBalance() > 0);
        return tab;
    }

    private void clickRow(RecyclerView list, int position) {
        // Waits until the adapter holds the row, then scrolls to it and idles so it is laid out,
        // because findViewHolderForAdapterPosition returns null for rows without a view.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Types the number (unless picked), presses send and confirms. */
    private void send(String number) {
        // A null number means the field was already filled by picking a contact.
        if (number != null) ((HighlightEditText) current.findViewById(R.id.gift_details_number)).getEditField().setText(number);
        current.findViewById(R.id.gift_details_send).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private Intent waitForSms() {
        waitUntil(() -> sms() != null);
        return sms();
    }

    /** The SMS app the app opened, if any (the permission request is started too). */
    private Intent sms() {
        // The permission request is started as well, so only the ACTION_SENDTO intent counts as
        // the SMS app; null when none was started.
        return others.stream().filter(i -> Intent.ACTION_SENDTO.equals(i.getAction())).findFirst().orElse(null);
    }

    @Test
    public void aDrinkPickedForAContactIsPaidAndLandsInTheirWallet() {
        // Granting the contacts permission and registering Contacts under the contacts authority
        // makes the app's contact list show Janis.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The new gift is appended, so its index is the list size taken here.
        int before = account("janis@example.com").gifts.size();
        double balance = account("anna@example.com").balance;

        giftTab("anna@example.com", true).getView().findViewById(R.id.send_gift_hot).performClick();
        clickRow(waitFor(SendGiftActivity.class).findViewById(R.id.recycler), 0);
        SendGiftDetailsActivity details = waitFor(SendGiftDetailsActivity.class);
        ((ViewGroup) details.findViewById(R.id.gift_details_sizes)).getChildAt(1).performClick();
        // Row 0 of the contact list is the only contact, Janis, and picking it fills the number
        // field.
        clickRow(details.findViewById(R.id.recycler), 0);
        assertEquals("+37120000002", ((HighlightEditText) details.findViewById(R.id.gift_details_number)).getText());
        send(null);

        Intent sms = waitForSms();
        assertEquals("smsto:+37120000002", sms.getDataString());
        // The SMS body is the Latvian gift message string.
        assertEquals(app().getString(R.string.gift_send_message_content_lv), sms.getStringExtra("sms_body"));
        // The 0.001 tolerance absorbs double rounding of the balance.
        assertEquals(balance - 2.7, account("anna@example.com").balance, 0.001);
        State.Gift got = account("janis@example.com").gifts.get(before);
        assertEquals("latte-m", got.productId);
        assertEquals("anna@example.com", got.sentBy.email);
    }

    @Test
    public void aCouponIsSentToATypedNumber() {
        double balance = account("anna@example.com").balance;
        giftTab("anna@example.com", true).getView().findViewById(R.id.send_gift_coupon).performClick();
        clickRow(waitFor(SendGiftActivity.class).findViewById(R.id.recycler), 0);
        waitFor(SendGiftCouponDetailsActivity.class);
        // A typed local number becomes smsto:+37120000002, and the first coupon takes 5 from the
        // wallet.
        send("20000002");

        assertEquals("smsto:+37120000002", waitForSms().getDataString());
        assertEquals(balance - 5, account("anna@example.com").balance, 0.001);
        State.Account janis = account("janis@example.com");
        assertEquals("coupon-5", janis.gifts.get(janis.gifts.size() - 1).productId);
    }

    @Test
    public void anOwnedGiftIsPassedOn() {
        State.Gift owned = account("anna@example.com").gifts.get(0);
        giftTab("anna@example.com", true).getView().findViewById(R.id.send_gift_coupon_owned).performClick();
        clickRow(waitFor(SendGiftCouponActivity.class).findViewById(R.id.recycler), 0);
        waitFor(SendGiftDetailsActivity.class);
        // Spaces in the typed number are dropped, giving the same smsto:+37120000002.
        send("+371 2000 0002");

        assertEquals("smsto:+37120000002", waitForSms().getDataString());
        // The owned gift moves by id: gone from the sender, present for the receiver.
        assertNull(account("anna@example.com").gift(owned.id));
        assertNotNull(account("janis@example.com").gift(owned.id));
    }

    @Test
    public void aForeignNumberIsRefusedAndAnUnpaidDrinkIsNotSent() {
        State.Account janis = account("janis@example.com");
        giftTab("janis@example.com", true).getView().findViewById(R.id.send_gift_hot).performClick();
        clickRow(waitFor(SendGiftActivity.class).findViewById(R.id.recycler), 0);
        SendGiftDetailsActivity details = waitFor(SendGiftDetailsActivity.class);
        ((ViewGroup) details.findViewById(R.id.gift_details_sizes)).getChildAt(2).performClick();

        ((HighlightEditText) details.findViewById(R.id.gift_details_number)).getEditField().setText("+37061234567");
        details.findViewById(R.id.gift_details_send).performClick();
        assertEquals(app().getString(R.string.phone_prefix_error) + "+371", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        double balance = janis.balance;
        int annaGifts = account("anna@example.com").gifts.size();
        send("20000001");
        // With a valid number the send is attempted but refused for lack of money and of a bank
        // card, so no SMS opens and neither account changes.
        waitUntil(() -> "Not enough money in the wallet and no bank card to pay with".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(sms());
        assertEquals(balance, janis.balance, 0.001);
        assertEquals(annaGifts, account("anna@example.com").gifts.size());
    }

    @Test
    public void withoutPhoneTheTabLeadsToVerificationAndWithoutMoneyToCards() {
        // liga has no verified phone and no money, so the balance wait is skipped and the tab
        // shows its overlay.
        SendGiftFragment tab = giftTab("liga@example.com", false);
        View overlay = tab.getView().findViewById(R.id.send_gift_overlay);
        waitUntil(() -> overlay.getVisibility() == View.VISIBLE);
        tab.getView().findViewById(R.id.send_gift_verify_phone).performClick();
        waitFor(VerifyPhoneActivity.class);

        // The hot-drink button leads to the bank card screen when there is no money to pay with.
        tab.getView().findViewById(R.id.send_gift_hot).performClick();
        waitFor(CreditCardsActivity.class);
    }
}
