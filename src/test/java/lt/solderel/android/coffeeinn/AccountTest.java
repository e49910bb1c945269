/*
 * Drives the account screens by clicking the same views a user would, then checks the stub
 * backend's state directly. Because the test reads the very Account objects the backend keeps, a
 * field read after a click shows what the backend stored. signUp and loginUnconfirmed are the two
 * entry paths: the first fills the whole sign-up form, the second logs in as a seeded account the
 * test expects to be unconfirmed. Both end on a screen the test then waits for.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import backend.State;
import lt.solderel.android.coffeeinn.activities.AuthActivity;
import lt.solderel.android.coffeeinn.activities.ConfirmEmailActivity;
import lt.solderel.android.coffeeinn.activities.LoginActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.activities.ResetPasswordActivity;
import lt.solderel.android.coffeeinn.activities.SignUpActivity;
import lt.solderel.android.coffeeinn.activities.TermsActivity;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sign-up, e-mail confirmation and a forgotten password, from AuthActivity. */
public class AccountTest extends AppTest {

    /**
     * HighlightEditText wraps its input, so the text has to go into getEditField rather than into
     * the wrapper.
     */
    private static void type(Activity activity, int id, String text) {
        ((HighlightEditText) activity.findViewById(id)).getEditField().setText(text);
    }

    /**
     * Returns right after the click without waiting, so each caller waits for its own outcome: the
     * confirmation screen on success, or a toast on refusal.
     */
    private SignUpActivity signUp(String email, String password, String repeat) {
        launch();
        waitFor(AuthActivity.class).findViewById(R.id.auth_signup).performClick();
        SignUpActivity signUp = waitFor(SignUpActivity.class);
        type(signUp, R.id.signup_email, email);
        type(signUp, R.id.signup_phone, "+37129998877");
        type(signUp, R.id.signup_name, "Maris");
        type(signUp, R.id.signup_surname, "Kalnins");
        type(signUp, R.id.signup_password, password);
        type(signUp, R.id.signup_repeat_password, repeat);
        ((CheckBox) signUp.findViewById(R.id.termsCheckBox)).setChecked(true);
        signUp.findViewById(R.id.signup_button).performClick();
        return signUp;
    }

    /**
     * Relies on the seeded account with these credentials not being confirmed yet, so the login
     * lands on ConfirmEmailActivity instead of MainActivity.
     */
    private ConfirmEmailActivity loginUnconfirmed() {
        launch();
        waitFor(AuthActivity.class).findViewById(R.id.auth_login_email).performClick();
        LoginActivity login = waitFor(LoginActivity.class);
        type(login, R.id.login_email, "liga@example.com");
        type(login, R.id.login_password, "secret3");
        login.findViewById(R.id.login_button).performClick();
        return waitFor(ConfirmEmailActivity.class);
    }

    @Test
    public void aNewUserRegistersConfirmsTheIssuedCodeAndIsLoggedIn() {
        signUp("maris@example.com", "secret9", "secret9");
        ConfirmEmailActivity confirm = waitFor(ConfirmEmailActivity.class);
        State.Account account = backend.state().byEmail("maris@example.com");
        assertFalse(account.isConfirmed);
        assertEquals("Kalnins", account.lastName);
        assertEquals("+37129998877", account.phone);

        // confirmCode is read from the backend, so the test types exactly the code the backend
        // issued at sign-up.
        type(confirm, R.id.confirm_code, account.confirmCode);
        confirm.findViewById(R.id.confirm_button).performClick();
        waitFor(MainActivity.class);
        // The same Account reference now reads true, so the backend changed its stored account in
        // place.
        assertTrue(account.isConfirmed);
        // The access token saved in preferences must be one of the backend's tokens, and it must
        // map to this very account.
        assertSame(account, backend.state().tokens.get(PrefsUtils.getAccessToken(app())));
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        SignUpActivity signUp = signUp("peteris@example.com", "secret9", "secret8");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The expected message is error_field_mismatch formatted with the password field's hint,
        // which is taken from the view so it follows the field's label.
        assertEquals(app().getString(R.string.error_field_mismatch,
                        ((HighlightEditText) signUp.findViewById(R.id.signup_password)).getHint()),
                ShadowToast.getTextOfLatestToast());
        // The form must stay on SignUpActivity, and no account may exist under this address.
        assertSame(signUp, current);
        assertNull(backend.state().byEmail("peteris@example.com"));
    }

    @Test
    public void theTermsTextOpensTerms() {
        launch();
        waitFor(AuthActivity.class).findViewById(R.id.auth_signup).performClick();
        waitFor(SignUpActivity.class).findViewById(R.id.termsTextView).performClick();
        waitFor(TermsActivity.class);
    }

    @Test
    public void aWrongCodeIsRefusedAndResendIssuesANewOne() {
        ConfirmEmailActivity confirm = loginUnconfirmed();
        type(confirm, R.id.confirm_code, "000000");
        confirm.findViewById(R.id.confirm_button).performClick();
        HighlightEditText code = confirm.findViewById(R.id.confirm_code);
        // Either sign of refusal is accepted: the field's edit icon showing, or any toast.
        waitUntil(() -> code.findViewById(R.id.selectable_edit_icon).isShown()
                || ShadowToast.getLatestToast() != null);
        assertSame(confirm, current);
        assertFalse(backend.state().byEmail("liga@example.com").isConfirmed);

        confirm.findViewById(R.id.confirm_resend).performClick();
        // Waits until the backend's stored code is no longer 123456, so the code typed next is the
        // one the resend issued.
        waitUntil(() -> !"123456".equals(backend.state().byEmail("liga@example.com").confirmCode));
        type(confirm, R.id.confirm_code, backend.state().byEmail("liga@example.com").confirmCode);
        confirm.findViewById(R.id.confirm_button).performClick();
        waitFor(MainActivity.class);
    }

    @Test
    public void aForgottenPasswordIsReplacedByTheBackend() {
        launch();
        waitFor(AuthActivity.class).findViewById(R.id.auth_login_email).performClick();
        waitFor(LoginActivity.class).findViewById(R.id.login_reset).performClick();
        ResetPasswordActivity reset = waitFor(ResetPasswordActivity.class);
        type(reset, R.id.reset_email, "janis@example.com");
        reset.findViewById(R.id.reset_button).performClick();
        // The test treats the reset screen finishing as the end of the request, and only then
        // checks the toast and the stored password.
        waitUntil(reset::isFinishing);
        assertEquals(app().getString(R.string.success_reset_password), ShadowToast.getTextOfLatestToast());
        // The stored password must no longer be secret2, the value this account held before the
        // reset.
        assertNotEquals("secret2", backend.state().byEmail("janis@example.com").password);
    }
}
