/*
 * UI tests of the loyalty card screen opened from the settings tab. openCards logs in and walks
 * through the settings row. backTo plays the system's part when a screen closes and the one below
 * returns, and row reads a card number once its row is laid out. The tests cover adding a card
 * with its on-screen grouping, refusing empty or short numbers, and showing and removing cards,
 * checking the backend's stored list each time.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import lt.solderel.android.coffeeinn.activities.AddLoyaltyCardActivity;
import lt.solderel.android.coffeeinn.activities.LoyaltyCardsActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The loyalty cards of the settings tab, adding one and removing one. */
public class LoyaltyCardsTest extends AppTest {

    private LoyaltyCardsActivity openCards(String email) {
        MainActivity main = loggedIn(email);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.settingsFragment);
        waitUntil(() -> main.findViewById(R.id.settings_loyalty) != null);
        main.findViewById(R.id.settings_loyalty).performClick();
        return waitFor(LoyaltyCardsActivity.class);
    }

    /** The screen under a closed one comes to the front again, as on a phone. */
    private void backTo(Activity activity) {
        // Pausing then resuming the cards screen runs its resume work, which shows the newly added
        // card; current is moved back so AppTest helpers act on it.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        current = activity;
    }

    /** A row's number once the list has laid it out. */
    private String row(RecyclerView list, int position) {
        // The holder stays null until the list lays the row out, so it is waited for.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        TextView number = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_loyalty_number);
        return number.getText().toString();
    }

    @Test
    public void aNewUserAddsACardAndSeesItInTheList() {
        LoyaltyCardsActivity cards = openCards("janis@example.com");
        View empty = cards.findViewById(R.id.image_empty_text);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);

        shadowOf(cards).clickMenuItem(R.id.action_loyalty_add_card);
        AddLoyaltyCardActivity add = waitFor(AddLoyaltyCardActivity.class);
        HighlightEditText number = add.findViewById(R.id.loyalty_add_number);
        // Thirteen typed digits show in groups of four, "1234 5678 9012 3".
        number.getEditField().setText("1234567890123");
        assertEquals("1234 5678 9012 3", number.getText());
        add.findViewById(R.id.confirm_button).performClick();
        // Confirming a valid number finishes the add screen.
        waitUntil(add::isFinishing);

        backTo(cards);
        RecyclerView list = cards.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The list groups the same number differently, "1 2345 67890123", while the backend keeps
        // plain digits.
        assertEquals("1 2345 67890123", row(list, 0));
        assertEquals("1234567890123", backend.state().byEmail("janis@example.com").loyaltyCards.get(0).cardNumber);
    }

    @Test
    public void anEmptyOrShortNumberIsRefusedAndNotSent() {
        shadowOf(openCards("janis@example.com")).clickMenuItem(R.id.action_loyalty_add_card);
        AddLoyaltyCardActivity add = waitFor(AddLoyaltyCardActivity.class);
        HighlightEditText number = add.findViewById(R.id.loyalty_add_number);

        add.findViewById(R.id.confirm_button).performClick();
        // An empty field gives the error_field toast naming the field's hint.
        assertEquals(add.getString(R.string.error_field, number.getHint()), ShadowToast.getTextOfLatestToast());

        number.getEditField().setText("12345");
        add.findViewById(R.id.confirm_button).performClick();
        // Five digits give the error_field_short toast with the required length 13, and the add
        // screen stays with nothing stored.
        assertEquals(add.getString(R.string.error_field_short, number.getHint(), "13"), ShadowToast.getTextOfLatestToast());
        assertSame(add, current);
        assertTrue(backend.state().byEmail("janis@example.com").loyaltyCards.isEmpty());
    }

    @Test
    public void theWalletAndACardShowAndTheCardIsRemoved() {
        LoyaltyCardsActivity cards = openCards("anna@example.com");
        RecyclerView list = cards.findViewById(R.id.recycler);
        // Both the card list and the wallet account container must be ready before either is read.
        waitUntil(() -> list.getAdapter().getItemCount() == 1
                && cards.findViewById(R.id.loyalty_account_container).getVisibility() == View.VISIBLE);
        assertEquals("9 9001 12233", row(list, 0));
        assertEquals("2 0000 00000015", ((TextView) cards.findViewById(R.id.loyalty_account_number)).getText().toString());

        // Removing asks for confirmation; the positive button empties both the list and the
        // backend's cards.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_loyalty_remove).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(backend.state().byEmail("anna@example.com").loyaltyCards.isEmpty());
    }
}
