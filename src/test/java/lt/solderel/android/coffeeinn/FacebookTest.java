/*
 * The Facebook profile comes from the coffeeinn.facebook system property: an email, a first name
 * and a surname, separated by commas. With no property set, the login is cancelled. A new profile
 * leads to a prefilled sign-up form and then to email confirmation. Once the backend account is
 * confirmed, the same button logs straight in.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import backend.State;
import lt.solderel.android.coffeeinn.activities.AuthActivity;
import lt.solderel.android.coffeeinn.activities.ConfirmEmailActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.activities.SignUpActivity;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;
import org.junit.After;
import org.junit.Test;

/** Log in and sign up with Facebook from AuthActivity, as the profile coffeeinn.facebook names. */
public class FacebookTest extends AppTest {

    private static HighlightEditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @After
    public void clearProfile() {
        // The property is cleared after each test, so one test's profile cannot carry into the
        // next.
        System.clearProperty("coffeeinn.facebook");
    }

    @Test
    public void aNewProfileSignsUpAndOnceConfirmedLogsIn() {
        System.setProperty("coffeeinn.facebook", "egils@example.com,Egils,Ozols");
        launch();
        AuthActivity auth = waitFor(AuthActivity.class);
        auth.findViewById(R.id.auth_login_facebook).performClick();
        SignUpActivity signUp = waitFor(SignUpActivity.class);
        assertEquals("egils@example.com", field(signUp, R.id.signup_email).getText());
        assertEquals("Egils", field(signUp, R.id.signup_name).getText());
        assertEquals("Ozols", field(signUp, R.id.signup_surname).getText());

        field(signUp, R.id.signup_phone).getEditField().setText("+37129990011");
        ((CheckBox) signUp.findViewById(R.id.termsCheckBox)).setChecked(true);
        signUp.findViewById(R.id.signup_button).performClick();
        waitFor(ConfirmEmailActivity.class);
        State.Account account = backend.state().byEmail("egils@example.com");
        assertTrue(account.facebook);
        // A Facebook sign-up stores no password, even though the form asked for none.
        assertNull(account.password);

        // Confirming directly on the backend's object skips the code step. The button is clicked
        // on the AuthActivity instance that is still behind the confirmation screen.
        account.isConfirmed = true;
        auth.findViewById(R.id.auth_login_facebook).performClick();
        waitFor(MainActivity.class);
        assertSame(account, backend.state().tokens.get(PrefsUtils.getAccessToken(app())));
    }

    @Test
    public void aCancelledLoginGivesTheButtonBack() {
        launch();
        AuthActivity auth = waitFor(AuthActivity.class);
        View button = auth.findViewById(R.id.auth_login_facebook);
        button.performClick();
        // The button is disabled while the login runs and enabled again once it is cancelled, with
        // AuthActivity still in front.
        assertFalse(button.isEnabled());
        waitUntil(button::isEnabled);
        assertSame(auth, current);
    }
}
