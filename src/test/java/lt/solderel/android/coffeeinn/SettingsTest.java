/*
 * Covers the settings tab: the profile header, the terms and FAQ screens, the support email, PIN
 * setup, the PIN prompt after a return from the background, notification preferences synced with
 * the backend, and a language change that restarts the app. Navigation uses real clicks and
 * polling waits, and results are checked in PrefsUtils, toasts and the backend State. For the
 * background cases, trackStartedActivities records started screens through lifecycle callbacks.
 * goHomeAndReturnTo then pauses and stops every one of them and restarts only the given screen.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import backend.State;
import java.util.ArrayList;
import java.util.List;
import lt.solderel.android.coffeeinn.activities.AuthActivity;
import lt.solderel.android.coffeeinn.activities.FaqActivity;
import lt.solderel.android.coffeeinn.activities.LanguageActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.activities.NotificationsActivity;
import lt.solderel.android.coffeeinn.activities.PincodeActivity;
import lt.solderel.android.coffeeinn.activities.SplashActivity;
import lt.solderel.android.coffeeinn.activities.TermsActivity;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** The settings tab (header from GET api/profile): PIN, notifications, language, terms, FAQ and help. */
public class SettingsTest extends AppTest {

    private MainActivity openSettings(String email) {
        MainActivity main = loggedIn(email);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.settingsFragment);
        waitUntil(() -> main.findViewById(R.id.settings_name) != null
                && ((TextView) main.findViewById(R.id.settings_name)).length() > 0);
        return main;
    }

    @Test
    public void theHeaderShowsTheProfileAndTermsAndFaqOpen() {
        MainActivity main = openSettings("anna@example.com");
        // The header joins the first and last name from the profile with a single space.
        assertEquals("Anna Berzina", ((TextView) main.findViewById(R.id.settings_name)).getText().toString());

        main.findViewById(R.id.settings_privacy).performClick();
        TermsActivity terms = waitFor(TermsActivity.class);
        waitUntil(() -> ((TextView) terms.findViewById(R.id.terms)).length() > 0);

        main.findViewById(R.id.settings_faq).performClick();
        FaqActivity faq = waitFor(FaqActivity.class);
        // The FAQ screen's text view uses the terms id; the null check covers the time before its
        // layout is inflated, and non-empty text shows its content has loaded.
        waitUntil(() -> faq.findViewById(R.id.terms) != null && ((TextView) faq.findViewById(R.id.terms)).length() > 0);
    }

    @Test
    public void helpOpensAnEmailToSupport() {
        MainActivity main = openSettings("anna@example.com");
        main.findViewById(R.id.settings_help).performClick();
        // Help starts a chooser rather than the email itself. The send intent is wrapped in
        // EXTRA_INTENT, and its subject begins with the profile's full name followed by a comma.
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Anna Berzina, "));
    }

    /** Activities started and not stopped, as the system sees them. */
    private final List<Activity> started = new ArrayList<>();

    private void trackStartedActivities() {
        // A new process starts the count at 0; the static field outlives earlier tests' screens.
        App.resumedActivities = 0;
        ((Application) app()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { started.add(a); }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { started.remove(a); }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    /** The home button stops every started screen; the app's icon brings the top one back. */
    private void goHomeAndReturnTo(Activity top) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        // The loop runs over a copy because each stop fires onActivityStopped, which removes from
        // started while the loop is running.
        for (Activity a : new ArrayList<>(started)) {
            instrumentation.callActivityOnPause(a);
            instrumentation.callActivityOnStop(a);
        }
        // Only top is restarted, started and resumed, so exactly one screen comes back, as after a
        // relaunch from the launcher.
        instrumentation.callActivityOnRestart(top);
        instrumentation.callActivityOnStart(top);
        instrumentation.callActivityOnResume(top);
    }

    @Test
    public void aPinIsSetTwiceAndCleared() {
        openSettings("anna@example.com").findViewById(R.id.settings_pin).performClick();
        PincodeActivity pincode = waitFor(PincodeActivity.class);
        CompoundButton pinSwitch = pincode.findViewById(R.id.settings_pin);
        // Checking the switch opens the PIN dialog. Entering 1234 and 1235 must produce the
        // mismatch toast and leave the PIN off.
        pinSwitch.setChecked(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.security_pin_edit)).setText("1234");
        ((EditText) dialog.findViewById(R.id.security_pin_edit_repeat)).setText("1235");
        dialog.findViewById(R.id.security_pin_confirm).performClick();
        assertEquals(app().getString(R.string.error_field_mismatch, app().getString(R.string.general_pin)),
                ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsUtils.isPinOn(app()));

        ((EditText) dialog.findViewById(R.id.security_pin_edit_repeat)).setText("1234");
        dialog.findViewById(R.id.security_pin_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PrefsUtils.isPinOn(app()));
        assertEquals("1234", PrefsUtils.getPinCode(app()));

        // Unchecking the switch turns the PIN off at once, without a dialog.
        pinSwitch.setChecked(false);
        assertFalse(PrefsUtils.isPinOn(app()));
    }

    @Test
    public void backFromTheBackgroundThePinIsAskedAndAFourthMissLogsOut() {
        trackStartedActivities();
        MainActivity main = openSettings("anna@example.com");
        String token = PrefsUtils.getAccessToken(app());
        // The PIN is set straight in preferences, skipping the setup dialog, so only the prompt on
        // return is under test.
        PrefsUtils.setPinCode(app(), "1234");
        PrefsUtils.setPinOn(app(), true);
        goHomeAndReturnTo(main);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        EditText pin = prompt.findViewById(R.id.security_pin_edit);
        // A miss, then the right PIN: the next prompt counts its misses afresh.
        pin.setText("0000");
        prompt.findViewById(R.id.security_pin_confirm).performClick();
        pin.setText("1234");
        prompt.findViewById(R.id.security_pin_confirm).performClick();
        assertFalse(prompt.isShowing());
        goHomeAndReturnTo(main);
        prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        pin = prompt.findViewById(R.id.security_pin_edit);
        // The second prompt counts misses from zero. The first three misses report 3, 2 and 1
        // attempts left in a toast, and the fourth logs out, which clears the PIN, the stored
        // token and the backend token.
        for (int left = 3; left >= 1; left--) {
            pin.setText("0000");
            prompt.findViewById(R.id.security_pin_confirm).performClick();
            assertEquals(app().getString(R.string.pin_wrong_attempt_message, String.valueOf(left)),
                    ShadowToast.getTextOfLatestToast());
        }
        pin.setText("0000");
        prompt.findViewById(R.id.security_pin_confirm).performClick();
        waitFor(AuthActivity.class);
        assertFalse(PrefsUtils.isPinOn(app()));
        assertNull(PrefsUtils.getAccessToken(app()));
        assertFalse(backend.state().tokens.containsKey(token));
    }

    @Test
    public void notificationSettingsComeFromAndGoToTheBackend() {
        State.Account janis = backend.state().byEmail("janis@example.com");
        // News is turned off on the backend before the screen opens, so the switches must reflect
        // the backend's values.
        janis.notifications.news = false;
        openSettings("janis@example.com").findViewById(R.id.settings_notifications).performClick();
        NotificationsActivity notifications = waitFor(NotificationsActivity.class);
        CompoundButton offers = notifications.findViewById(R.id.notifications_special_offers);
        waitUntil(offers::isChecked);
        assertFalse(((CompoundButton) notifications.findViewById(R.id.notifications_news)).isChecked());

        offers.setChecked(false);
        notifications.getOnBackPressedDispatcher().onBackPressed();
        // After back, the pause is called by hand. The wait then shows the change reached the
        // backend, while news and cafe-nearby kept their values.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(notifications);
        waitUntil(() -> !janis.notifications.specialOffers);
        assertFalse(janis.notifications.news);
        assertTrue(janis.notifications.cafeNearBy);
    }

    @Test
    public void aChosenLanguageRestartsTheAppInIt() {
        openSettings("anna@example.com").findViewById(R.id.settings_language).performClick();
        LanguageActivity language = waitFor(LanguageActivity.class);
        RecyclerView list = language.findViewById(R.id.language_list);
        // Three languages are listed; child 2, the third row, is chosen and stored as ru.
        waitUntil(() -> list.getChildCount() == 3);
        list.getChildAt(2).findViewById(R.id.item_language).performClick();
        assertTrue(language.isFinishing());
        assertEquals("ru", PrefsUtils.getCurrentLanguage(app()));
        // The choice restarts the app through the splash screen into a new main screen.
        waitFor(SplashActivity.class);
        MainActivity main = waitFor(MainActivity.class);
        // The new main screen's resources now resolve to the chosen language's strings.
        assertEquals("\u042f\u0437\u044b\u043a", main.getString(R.string.settings_language));
    }
}
