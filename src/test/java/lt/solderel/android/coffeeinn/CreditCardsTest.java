/*
 * Runs the card list of the settings tab against the stub backend. openCards reaches the list
 * through the bottom navigation, and startAdding fills in the add dialog. The bank's page is
 * played by handing URLs to the WebView's client instead of loading a real page. backTo brings the
 * list back to the front by hand, because AppTest's waitUntil only follows newly started
 * activities. Rows are read only once the RecyclerView has laid them out.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.List;
import backend.State;
import lt.solderel.android.coffeeinn.activities.AddCreditCardActivity;
import lt.solderel.android.coffeeinn.activities.CreditCardsActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bank cards of the settings tab; a card is added through the bank's page. */
public class CreditCardsTest extends AppTest {

    private CreditCardsActivity openCards(String email) {
        MainActivity main = loggedIn(email);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.settingsFragment);
        // The settings fragment attaches after the tab changes, so the credit entry is looked up
        // only once it exists.
        waitUntil(() -> main.findViewById(R.id.settings_credit) != null);
        main.findViewById(R.id.settings_credit).performClick();
        return waitFor(CreditCardsActivity.class);
    }

    /** The screen under a closed one comes to the front again, as on a phone. */
    private void backTo(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and then resuming runs the activity's resume path, as on a phone when the screen
        // above it closes. current is set because waitUntil does not switch to it.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        current = activity;
    }

    /** The add dialog with a name and the first card type, confirmed: the bank's page opens. */
    private AddCreditCardActivity startAdding(CreditCardsActivity cards, String name) {
        shadowOf(cards).clickMenuItem(R.id.action_loyalty_add_card);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner type = dialog.findViewById(R.id.credit_change_spinner);
        // Waits until the spinner has a selection, so the first card type is set before the dialog
        // is confirmed.
        waitUntil(() -> type.getSelectedItem() != null);
        ((EditText) dialog.findViewById(R.id.credit_change_edit)).setText(name);
        dialog.findViewById(R.id.credit_change_confirm).performClick();
        return waitFor(AddCreditCardActivity.class);
    }

    /** The page goes to the given address (its form's or its Cancel link's); the WebView tells its client so. */
    private void leaveBankPage(AddCreditCardActivity add, String url) {
        WebView web = add.findViewById(R.id.credit_webview);
        // First checks that the WebView loaded the address passed in the fezdata_url extra.
        assertEquals(add.getIntent().getStringExtra("fezdata_url"), shadowOf(web).getLastLoadedUrl());
        // Calling the client directly stands in for the page navigating, so the activity reacts to
        // this URL as to a redirect.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /** The page's form sends the card details to the success address. */
    private void submitBankPage(AddCreditCardActivity add, String cardNumber) {
        // The card details travel as query parameters on the success address, with a fixed expiry
        // and CVC.
        leaveBankPage(add, add.getIntent().getStringExtra("fezdata_success_url") + "?number=" + cardNumber + "&expiry=12/30&cvc=123");
    }

    /** A row once the list has laid it out. */
    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, hence the wait.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The name a row shows; null while the list has not laid it out. */
    private String name(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.item_credit_name)).getText().toString();
    }

    @Test
    public void aNewUserAddsACardThroughTheBankPage() {
        CreditCardsActivity cards = openCards("janis@example.com");
        AddCreditCardActivity add = startAdding(cards, "My Visa");
        submitBankPage(add, "4111111111111111");
        waitUntil(add::isFinishing);

        backTo(cards);
        RecyclerView list = cards.findViewById(R.id.recycler);
        // Both waits are needed: the item count can reach one before the row's name is bound.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        waitUntil(() -> "My Visa".equals(name(list, 0)));
        assertEquals("Visa", ((TextView) row(list, 0).findViewById(R.id.item_credit_type)).getText().toString());
        // The first card a user adds is stored as the default one.
        assertTrue(backend.state().byEmail("janis@example.com").cards.get(0).isDefault);
    }

    @Test
    public void anEmptyNameARefusedNumberOrCancelAddsNothing() {
        int before = backend.state().byEmail("janis@example.com").cards.size();
        CreditCardsActivity cards = openCards("janis@example.com");
        shadowOf(cards).clickMenuItem(R.id.action_loyalty_add_card);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty name must keep the dialog open.
        dialog.findViewById(R.id.credit_change_confirm).performClick();
        // A condition that is already true still runs the main looper once, giving the click's
        // effects time to land before the dialog is checked.
        waitUntil(() -> true);
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        AddCreditCardActivity add = startAdding(cards, "Bad card");
        // The backend refuses this number: the page stays open and shows a toast, so the user can
        // try again.
        submitBankPage(add, "4111111111111112");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The card number is not valid", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // Leaving through the failure address closes the page, and the backend's card count must
        // be unchanged.
        leaveBankPage(add, add.getIntent().getStringExtra("fezdata_failure_url"));
        waitUntil(add::isFinishing);
        assertEquals(before, backend.state().byEmail("janis@example.com").cards.size());
    }

    @Test
    public void aCardIsMadeDefaultRenamedAndRemoved() {
        // saved is the backend's live list, so later reads see each change the app makes,
        // including the removal.
        List<State.Card> saved = backend.state().byEmail("anna@example.com").cards;
        CreditCardsActivity cards = openCards("anna@example.com");
        AddCreditCardActivity add = startAdding(cards, "Second");
        submitBankPage(add, "5555555555554444");
        waitUntil(add::isFinishing);
        backTo(cards);
        RecyclerView list = cards.findViewById(R.id.recycler);
        // A new card is added as the default one.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && saved.get(1).isDefault);

        // The active toggle on the first row moves the default back to the original card.
        row(list, 0).findViewById(R.id.item_credit_active).performClick();
        waitUntil(() -> saved.get(0).isDefault && !saved.get(1).isDefault);

        // Tapping a row opens the same name dialog as adding does, here to rename that card.
        row(list, 1).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.credit_change_edit)).setText("Travel");
        rename.findViewById(R.id.credit_change_confirm).performClick();
        waitUntil(() -> "Travel".equals(name(list, 1)));
        assertFalse(rename.isShowing());
        assertEquals("Travel", saved.get(1).name);

        // Removal asks for confirmation first, and only the positive button deletes.
        row(list, 1).findViewById(R.id.item_credit_remove).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The remaining card is the original one, so the removal hit only the second row.
        assertEquals("Main card", saved.get(0).name);
        assertEquals(1, saved.size());
    }
}
