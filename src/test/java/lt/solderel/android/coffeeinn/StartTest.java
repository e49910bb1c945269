/*
 * Checks which screen the app reaches after launch, depending on what was stored in preferences
 * beforehand. Each test writes its settings with PrefsUtils before calling launch(), so the splash
 * reads them on its first start, then waits for the expected activity to come to the front.
 * storeToken gets a token from the backend state for a real account, so the backend accepts it. A
 * made-up token is refused and leads back to AuthActivity.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import lt.solderel.android.coffeeinn.activities.AuthActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.activities.SplashActivity;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The splash, then AuthActivity, the PIN prompt or MainActivity. */
public class StartTest extends AppTest {

    /**
     * The token is issued by the backend for the account found by e-mail. It must be stored before
     * launch() so the splash sees it.
     */
    private void storeToken(String email) {
        PrefsUtils.setAccessToken(app(), backend.state().newToken(backend.state().byEmail(email)));
    }

    @Test
    public void withoutTokenTheSplashOpensAuth() {
        assertTrue(launch() instanceof SplashActivity);
        waitFor(AuthActivity.class);
    }

    @Test
    public void withValidTokenTheSplashOpensMain() {
        storeToken("anna@example.com");
        launch();
        waitFor(MainActivity.class);
    }

    @Test
    public void aRefusedTokenOpensAuth() {
        PrefsUtils.setAccessToken(app(), "no-such-token");
        launch();
        waitFor(AuthActivity.class);
    }

    @Test
    public void withPinTheSplashAsksForItAndCountsMisses() {
        storeToken("anna@example.com");
        PrefsUtils.setPinOn(app(), true);
        PrefsUtils.setPinCode(app(), "1234");
        launch();
        // The PIN prompt is a dialog shown after the splash starts, so its views are read only
        // once it is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        EditText pin = prompt.findViewById(R.id.security_pin_edit);

        pin.setText("0000");
        prompt.findViewById(R.id.security_pin_confirm).performClick();
        // A wrong PIN shows the wrong-attempt message formatted with "3". The splash stays in
        // front, so the same prompt takes the next try.
        assertEquals(app().getString(R.string.pin_wrong_attempt_message, "3"), ShadowToast.getTextOfLatestToast());
        assertTrue(current instanceof SplashActivity);

        pin.setText("1234");
        prompt.findViewById(R.id.security_pin_confirm).performClick();
        waitFor(MainActivity.class);
    }
}
