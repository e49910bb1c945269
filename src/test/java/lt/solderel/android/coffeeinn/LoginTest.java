/*
 * UI tests of e-mail login: submit launches the app, goes from the auth screen to the login form,
 * fills it and taps login. Each test then checks which screen follows and whether an access token
 * was stored, matching it against the backend's token map.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import lt.solderel.android.coffeeinn.activities.AuthActivity;
import lt.solderel.android.coffeeinn.activities.ConfirmEmailActivity;
import lt.solderel.android.coffeeinn.activities.LoginActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** E-mail login from AuthActivity. */
public class LoginTest extends AppTest {

    /**
     * Returns the login screen so callers can check its error state or that it stayed in front.
     */
    private LoginActivity submit(String email, String password) {
        launch();
        waitFor(AuthActivity.class).findViewById(R.id.auth_login_email).performClick();
        LoginActivity login = waitFor(LoginActivity.class);
        ((HighlightEditText) login.findViewById(R.id.login_email)).getEditField().setText(email);
        ((HighlightEditText) login.findViewById(R.id.login_password)).getEditField().setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void aConfirmedUserIsLoggedInAndMainOpens() {
        submit("anna@example.com", "secret1");
        waitFor(MainActivity.class);
        String token = PrefsUtils.getAccessToken(app());
        // assertSame proves the stored token maps to the very account object in the backend.
        assertSame(backend.state().byEmail("anna@example.com"), backend.state().tokens.get(token));
    }

    @Test
    public void anUnconfirmedUserGoesToConfirmEmail() {
        submit("liga@example.com", "secret3");
        ConfirmEmailActivity confirm = waitFor(ConfirmEmailActivity.class);
        // An unconfirmed account gets no token, and the confirm screen receives the e-mail as an
        // intent extra.
        assertEquals("liga@example.com", confirm.getIntent().getStringExtra("intent_email"));
        assertNull(PrefsUtils.getAccessToken(app()));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStays() {
        LoginActivity login = submit("anna@example.com", "wrong-password");
        View errorIcon = login.findViewById(R.id.login_password).findViewById(R.id.selectable_edit_icon);
        // Either an error icon on the password field or a toast counts as the error being shown.
        waitUntil(() -> errorIcon.getVisibility() == View.VISIBLE || ShadowToast.getLatestToast() != null);
        // The login screen is still the current one, so no other screen was opened.
        assertSame(login, current);
        assertNull(PrefsUtils.getAccessToken(app()));
    }

    @Test
    public void anUnknownUserGetsAToast() {
        submit("nobody@example.com", "secret1");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // An unknown e-mail gets the toast text of error code 91.
        assertEquals(app().getString(R.string.error_code_91), ShadowToast.getTextOfLatestToast());
    }
}
