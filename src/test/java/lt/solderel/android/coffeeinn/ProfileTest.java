/*
 * Exercises the profile screen reached from the settings tab: editing names and picking a photo,
 * replacing the phone through SMS verification, removing the phone, changing the password and
 * logging out. The helpers navigate by real clicks and then poll until the target screen shows its
 * data. type writes into the inner field of the custom HighlightEditText. Assertions read the
 * backend's in-memory State afterwards, so each test checks both what the screen shows and what
 * was stored.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import backend.State;
import lt.solderel.android.coffeeinn.activities.AuthActivity;
import lt.solderel.android.coffeeinn.activities.ChangePasswordActivity;
import lt.solderel.android.coffeeinn.activities.ConfirmPhoneActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.activities.NotificationsActivity;
import lt.solderel.android.coffeeinn.activities.VerifyPhoneActivity;
import lt.solderel.android.coffeeinn.activities.profile.ProfileActivity;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen from the settings tab, its phone, password and log-out. */
public class ProfileTest extends AppTest {

    /**
     * Text goes through getEditField, the inner text field the custom widget exposes, rather than
     * the widget itself.
     */
    private static void type(Activity activity, int id, String text) {
        ((HighlightEditText) activity.findViewById(id)).getEditField().setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private MainActivity openSettings(String email) {
        MainActivity main = loggedIn(email);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.settingsFragment);
        // The name view can exist while still empty, so the header counts as loaded only when it
        // is present and has text.
        waitUntil(() -> main.findViewById(R.id.settings_name) != null
                && ((TextView) main.findViewById(R.id.settings_name)).length() > 0);
        return main;
    }

    /** Settings, then ProfileActivity with the profile loaded. */
    private ProfileActivity openProfile(String email) {
        openSettings(email).findViewById(R.id.settings_info).performClick();
        ProfileActivity profile = waitFor(ProfileActivity.class);
        // The email field serves as the loaded marker: a non-empty value means the profile data
        // has reached the screen.
        waitUntil(() -> ((HighlightEditText) profile.findViewById(R.id.profile_email)).getText().length() > 0);
        return profile;
    }

    /** Taps a row of the popup menu shown last (the change_picture menu: 0 take, 1 gallery). */
    private void pickFromPopup(int position) {
        // A popup menu is its own window, outside the activity's view tree, so the search starts
        // at the most recently added window. The wait keeps polling until that window holds a
        // ListView with rows.
        waitUntil(() -> findList(last(WindowManagerGlobal.getInstance().getWindowViews())) != null);
        ListView list = findList(last(WindowManagerGlobal.getInstance().getWindowViews()));
        // performItemClick needs the row view, its position and its id; the id comes from the
        // list's adapter through getItemIdAtPosition.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    private static View last(List<View> views) {
        // The newest window is last in the list; an empty list would throw here.
        return views.get(views.size() - 1);
    }

    /**
     * Depth-first search for the first ListView that already has child rows. An empty ListView is
     * passed over, so the caller's wait goes on polling until rows are laid out.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView && ((ListView) view).getChildCount() > 0) return (ListView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    @Test
    public void theProfileSavesNamesAndAPhotoFromTheGallery() throws Exception {
        ProfileActivity profile = openProfile("anna@example.com");
        assertEquals("Berzina", ((HighlightEditText) profile.findViewById(R.id.profile_surname)).getText());
        assertEquals(backend.state().byEmail("anna@example.com").phone, text(profile, R.id.profile_phone_number));

        // The gallery hands back a picture file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registering a resolvable activity for the pick intent gives the package manager a
        // gallery to offer for it.
        Intent pick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(pick, gallery);
        // An 800x600 JPEG at quality 90 is written to the cache directory, so the returned Uri
        // points to a real, decodable image.
        File picture = new File(app().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The current drawable is kept so that the wait below can compare by identity and notice
        // when the image view gets a new one.
        Drawable before = ((ImageView) profile.findViewById(R.id.settings_image)).getDrawable();
        profile.findViewById(R.id.profile_image_container).performClick();
        // Row 1 of the change-picture menu is the gallery choice.
        pickFromPopup(1);
        Intent started = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, started.getAction());
        // No gallery actually runs, so its answer is delivered by hand: RESULT_OK, with the
        // picture's file Uri as the data.
        shadowOf(profile).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> ((ImageView) profile.findViewById(R.id.settings_image)).getDrawable() != before);

        type(profile, R.id.settings_name, "Annija");
        type(profile, R.id.profile_surname, "Liepa");
        profile.findViewById(R.id.profile_save).performClick();
        // The screen finishing marks the save as done, so the stored names and image are read only
        // after that.
        waitUntil(profile::isFinishing);
        State.Account anna = backend.state().byEmail("anna@example.com");
        assertEquals("Annija", anna.firstName);
        assertEquals("Liepa", anna.lastName);
        assertNotNull(anna.image);
    }

    @Test
    public void aNewPhoneIsVerifiedWithTheSmsCode() {
        ProfileActivity profile = openProfile("anna@example.com");
        profile.findViewById(R.id.profile_phone).performClick();
        VerifyPhoneActivity verify = waitFor(VerifyPhoneActivity.class);
        type(verify, R.id.verify_phone_edit, "+37120000009");
        verify.findViewById(R.id.verify_button).performClick();
        ConfirmPhoneActivity confirm = waitFor(ConfirmPhoneActivity.class);
        State.Account anna = backend.state().byEmail("anna@example.com");
        // The verify step records the number only as pending; the account's phone changes only
        // after the code is confirmed.
        assertEquals("+37120000009", anna.pendingPhone);

        confirm.findViewById(R.id.confirm_resend).performClick();
        waitUntil(() -> app().getString(R.string.phone_verify_resend).equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the account in the backend state, which is the code the SMS would
        // carry.
        type(confirm, R.id.confirm_code, anna.phoneCode);
        confirm.findViewById(R.id.confirm_button).performClick();
        waitUntil(confirm::isFinishing);
        assertEquals("+37120000009", anna.phone);

        // The confirmation's result goes back to the verify screen, which closes on success, and
        // on to the profile, which shows the new phone.
        shadowOf(verify).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), null);
        assertTrue(verify.isFinishing());
        shadowOf(profile).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), null);
        waitUntil(() -> text(profile, R.id.profile_phone_number).equals("+37120000009"));
    }

    @Test
    public void thePhoneIsRemoved() {
        ProfileActivity profile = openProfile("janis@example.com");
        assertTrue(profile.findViewById(R.id.profile_phone_delete).isShown());
        profile.findViewById(R.id.profile_phone_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After removal, the number field falls back to the bare prefix and the account's phone
        // becomes null.
        waitUntil(() -> text(profile, R.id.profile_phone_number).equals("+371"));
        assertNull(backend.state().byEmail("janis@example.com").phone);
    }

    @Test
    public void thePasswordChangesOnlyWithTheOldOne() {
        ProfileActivity profile = openProfile("janis@example.com");
        profile.findViewById(R.id.profile_password).performClick();
        ChangePasswordActivity change = waitFor(ChangePasswordActivity.class);
        // The wrong old password goes first: the screen must stay open and the stored password
        // must remain the old one.
        type(change, R.id.password_old, "not-secret2");
        type(change, R.id.password_new, "newsecret");
        type(change, R.id.password_new_repeat, "newsecret");
        change.findViewById(R.id.change_button).performClick();
        // A rejection can show as a toast or as the error icon on the old-password field, so the
        // wait accepts either signal.
        waitUntil(() -> ShadowToast.getLatestToast() != null
                || change.findViewById(R.id.password_old).findViewById(R.id.selectable_edit_icon).isShown());
        assertFalse(change.isFinishing());
        assertEquals("secret2", backend.state().byEmail("janis@example.com").password);

        type(change, R.id.password_old, "secret2");
        change.findViewById(R.id.change_button).performClick();
        waitUntil(change::isFinishing);
        assertEquals("newsecret", backend.state().byEmail("janis@example.com").password);
    }

    @Test
    public void logOutEndsTheSessionAndOpensAuth() {
        ProfileActivity profile = openProfile("anna@example.com");
        // The token is captured before logging out, so the test can check that it was revoked on
        // the backend and not only dropped from preferences.
        String token = PrefsUtils.getAccessToken(app());
        profile.findViewById(R.id.profile_logout).performClick();
        waitFor(AuthActivity.class);
        assertNull(PrefsUtils.getAccessToken(app()));
        assertFalse(backend.state().tokens.containsKey(token));
    }

    @Test
    public void aRefusedTokenLogsOut() {
        MainActivity main = openSettings("anna@example.com");
        // Deleting the token on the backend makes the next request use a token the backend no
        // longer holds. Opening notifications sends such a request, and the app must answer by
        // clearing the stored token and showing the auth screen.
        backend.state().tokens.remove(PrefsUtils.getAccessToken(app()));
        main.findViewById(R.id.settings_notifications).performClick();
        waitFor(NotificationsActivity.class);
        waitFor(AuthActivity.class);
        assertNull(PrefsUtils.getAccessToken(app()));
    }
}
