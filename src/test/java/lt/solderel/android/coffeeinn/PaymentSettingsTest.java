/*
 * Drives the payment-preferences screen through its real UI and checks the account flags it writes
 * in the in-memory backend state. openSettings logs in, selects the settings tab, waits until the
 * payment row exists, taps it and returns the activity that opens. Each test then clicks a switch
 * and polls with waitUntil until the account follows, rather than asserting at once.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import backend.State;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selsalix.activities.PaymentSettingsActivity;
import lt.solderel.android.coffeeinn.activities.CreditCardsActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The payment preferences of the settings tab. */
public class PaymentSettingsTest extends AppTest {

    private PaymentSettingsActivity openSettings(State.Account account) {
        MainActivity main = loggedIn(account.email);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.settingsFragment);
        // The settings fragment is attached only after the tab changes, so the row is looked up
        // once it exists; clicking earlier would hit a null view.
        waitUntil(() -> main.findViewById(R.id.settings_payment_types) != null);
        main.findViewById(R.id.settings_payment_types).performClick();
        return waitFor(PaymentSettingsActivity.class);
    }

    @Test
    public void theSwitchesShowAndSaveThePreferences() {
        State.Account anna = backend.state().byEmail("anna@example.com");
        PaymentSettingsActivity settings = openSettings(anna);
        CompoundButton card = settings.findViewById(R.id.cardSwitch);
        CompoundButton loyalty = settings.findViewById(R.id.loyaltySwitch);
        // Both switches start checked for this account. The clicks go card off, loyalty off, card
        // on, which ends with card on and loyalty off and shows each switch is saved on its own.
        waitUntil(() -> card.isChecked() && loyalty.isChecked());

        card.performClick();
        waitUntil(() -> !anna.useBankCard);
        loyalty.performClick();
        waitUntil(() -> !anna.useLoyalty);
        card.performClick();
        waitUntil(() -> anna.useBankCard);
        assertFalse(anna.useLoyalty);
    }

    @Test
    public void withoutABankCardTheCardSwitchLeadsToAddingOne() {
        State.Account janis = backend.state().byEmail("janis@example.com");
        PaymentSettingsActivity settings = openSettings(janis);
        CompoundButton card = settings.findViewById(R.id.cardSwitch);
        CompoundButton loyalty = settings.findViewById(R.id.loyaltySwitch);
        // Waiting on the loyalty switch only marks the screen as loaded; this account has no bank
        // card, so the card switch starts off.
        waitUntil(loyalty::isChecked);

        card.performClick();
        CreditCardsActivity cards = waitFor(CreditCardsActivity.class);
        // The extra asks the cards screen to open its add-card dialog straight away, and the
        // dialog check confirms that it did. Until a card exists, both the switch and the account
        // flag stay off.
        assertTrue(cards.getIntent().getBooleanExtra("load_add_new_card_dialog", false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(card.isChecked());
        assertFalse(janis.useBankCard);
    }
}
