/*
 * Drives the main screen after a logged-in start and checks what it shows against the backend's
 * in-memory state. The tests read accounts, balances and gifts from backend.state(), and some
 * change that state before or during a flow to force a case: a missing barcode, or a drink that
 * cannot be claimed. Most checks poll with waitUntil, because the screens fill in asynchronously.
 * Intents that leave the app are collected in others, which one test clears between its two flows.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import backend.State;
import lt.solderel.android.coffeeinn.activities.FaqActivity;
import lt.solderel.android.coffeeinn.activities.GiftActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.fragments.NewsFragment;
import lt.solderel.android.coffeeinn.fragments.SendGiftFragment;
import lt.solderel.android.coffeeinn.fragments.SettingsFragment;
import lt.solderel.android.coffeeinn.fragments.WalletFragment;
import lt.solderel.android.coffeeinn.fragments.findUs.FindUsFragment;
import lt.solderel.android.coffeeinn.utils.BasicUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs and the wallet. */
public class WalletTest extends AppTest {

    /**
     * Polls the view with this id in whichever activity is current until its text equals the given
     * string exactly. The view must be a TextView.
     */
    private void waitForText(int id, String text) {
        waitUntil(() -> text.equals(((TextView) current.findViewById(id)).getText().toString()));
    }

    /**
     * Clicks a list row of the newest AlertDialog. getChildAt counts only child views that exist,
     * so the position must be one of those rows; it is passed as both position and id.
     */
    private void chooseInLatestDialog(int item) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(item), item, item);
    }

    @Test
    public void theWalletShowsBalanceBarcodeAndGiftsAndEachTabItsFirstScreen() {
        MainActivity main = loggedIn("anna@example.com");
        // The expected balance is the backend account's value formatted with
        // BasicUtils.formatPrice, so the shown text must match that formatting character for
        // character.
        waitForText(R.id.wallet_balance, BasicUtils.formatPrice(app(), backend.state().byEmail("anna@example.com").balance));
        waitUntil(() -> ((ImageView) main.findViewById(R.id.wallet_barcode)).getDrawable() != null);
        assertEquals(BasicUtils.formatCodeWithSpaces("2000000000015"),
                ((TextView) main.findViewById(R.id.wallet_barcode_numbers)).getText().toString());
        RecyclerView gifts = main.findViewById(R.id.wallet_recycler);
        int owned = backend.state().byEmail("anna@example.com").gifts.size();
        // owned > 0 stops an empty gift list from passing because both counts are zero.
        waitUntil(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == owned && owned > 0);

        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        int[] tabs = {R.id.walletFragment, R.id.newsFragment, R.id.giftFragment, R.id.findUsFragment, R.id.settingsFragment};
        Class<?>[] screens = {WalletFragment.class, NewsFragment.class, SendGiftFragment.class, FindUsFragment.class, SettingsFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            bar.setSelectedItemId(tabs[i]);
            // Each tab's host fragment is looked up by the tag "f" plus its index. Its child
            // manager's primary navigation fragment is the tab's first screen, which may appear
            // only after the selection takes effect.
            Fragment host = main.getSupportFragmentManager().findFragmentByTag("f" + i);
            waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() != null);
            Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue(screens[i].isInstance(screen));
            assertTrue(screen.getView() != null && screen.getView().isShown());
        }
    }

    @Test
    public void anAccountWithoutWalletSeesTheWelcomeAndItsGifts() {
        State.Account account = backend.state().byEmail("janis@example.com");
        // Clearing the barcode in backend state before login makes the account look as if it has
        // no wallet.
        account.barcode = null;
        MainActivity main = loggedIn("janis@example.com");
        waitUntil(() -> main.findViewById(R.id.wallet_welcome_container).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.wallet_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.wallet_gift_background).getVisibility());
    }

    @Test
    public void aPromoCodeRaisesTheBalanceOnce() {
        MainActivity main = loggedIn("anna@example.com");
        double before = backend.state().byEmail("anna@example.com").balance;
        waitForText(R.id.wallet_balance, BasicUtils.formatPrice(app(), before));
        View apply = main.findViewById(R.id.promoCodeButton);
        HighlightEditText field = main.findViewById(R.id.promoEditText);

        // Applying the code takes two clicks, one before and one after the code is typed. The same
        // sequence is repeated for the second attempt below.
        apply.performClick();
        field.getEditField().setText("WELCOME5");
        apply.performClick();
        waitForText(R.id.wallet_balance, BasicUtils.formatPrice(app(), before + 5));
        assertEquals(app().getString(R.string.wallet_promo_activated), ShadowToast.getTextOfLatestToast());

        // Clears old toasts so the wait below reacts only to the second attempt's outcome.
        ShadowToast.reset();
        apply.performClick();
        field.getEditField().setText("WELCOME5");
        apply.performClick();
        // A repeated code may end in a toast or an alert; either one counts. The balance must then
        // still be the first raise, within 0.001.
        waitUntil(() -> ShadowToast.getLatestToast() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(View.VISIBLE, field.getVisibility());
        assertEquals(before + 5, backend.state().byEmail("anna@example.com").balance, 0.001);
    }

    @Test
    public void aClaimableGiftIsClaimedIntoTheWallet() {
        MainActivity main = loggedIn("anna@example.com");
        RecyclerView gifts = main.findViewById(R.id.wallet_recycler);
        waitUntil(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 2);
        // Of the two gifts, only the coupon can be claimed: the latte offers no claim.
        GiftActivity gift = null;
        int offered = 0;
        // Opens each of the two gifts in turn. Scrolling, then idling the main looper, lets the
        // row's view holder exist before it is clicked.
        for (int i = 0; i < 2; i++) {
            gifts.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            gifts.findViewHolderForAdapterPosition(i).itemView.performClick();
            GiftActivity opened = waitFor(GiftActivity.class);
            if (opened.findViewById(R.id.claimButton).isShown()) {
                gift = opened;
                offered++;
            }
        }
        assertEquals(1, offered);
        State.Account anna = backend.state().byEmail("anna@example.com");
        double before = anna.balance;
        // A refused claim gives the button back for another try.
        State.Drink drink = null;
        // Picks the claimable drink among Anna's gifts; if there are several, the last one wins.
        for (State.Gift held : anna.gifts) if (held.drink.isClaimable) drink = held.drink;
        // Making the drink unclaimable in backend state gets the claim refused. Waiting for the
        // button to be enabled again shows that the refusal gave it back.
        drink.isClaimable = false;
        View claim = gift.findViewById(R.id.claimButton);
        claim.performClick();
        waitUntil(claim::isEnabled);
        drink.isClaimable = true;
        claim.performClick();
        waitUntil(() -> app().getString(R.string.gift_claimed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(anna.balance > before);
    }

    @Test
    public void theFaqAndTheHelpMailComeFromTheWallet() {
        MainActivity main = loggedIn("anna@example.com");
        main.findViewById(R.id.faqButton).performClick();
        chooseInLatestDialog(1);
        // Menu item 1 sends a chooser intent, which ends up in others. The mail it wraps in
        // EXTRA_INTENT has a subject that starts with the account holder's name.
        waitUntil(() -> others.stream().anyMatch(i -> Intent.ACTION_CHOOSER.equals(i.getAction())));
        Intent mail = others.stream().filter(i -> Intent.ACTION_CHOOSER.equals(i.getAction())).findFirst().get()
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Anna Berzina, "));

        // Clearing others means the final isEmpty check covers only the FAQ flow, showing that the
        // FAQ opens inside the app.
        others.clear();
        main.findViewById(R.id.faqButton).performClick();
        chooseInLatestDialog(0);
        FaqActivity faq = waitFor(FaqActivity.class);
        waitUntil(() -> faq.findViewById(R.id.terms) != null
                && ((TextView) faq.findViewById(R.id.terms)).getText().length() > 0);
        assertTrue(others.isEmpty());
    }
}
