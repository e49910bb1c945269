/*
 * Base screen class: builds a vertical LinearLayout as the content root with edge-to-edge inset
 * handling, applies the stored app language, then hands control to the subclass through
 * setupViews. Network calls started through makeCall are tracked, so onPause cancels any still
 * running and received drops finished ones. Each start registers with EventBus and, when no other
 * screen of the app is started, may show a fullscreen PIN dialog. Cancelling that dialog, or
 * running out of wrong attempts, posts a LogoutEvent, which calls the server logout, clears stored
 * credentials and opens AuthActivity. Navigation through startActivity and finish adds slide
 * animations.
 */
package lt.solderel.android.coffeeinn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lt.solderel.android.coffeeinn.activities.AuthActivity;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.custom.LoadingButton;
import lt.solderel.android.coffeeinn.custom.MyCallback;
import lt.solderel.android.coffeeinn.events.InAppNotificationReceivedEvent;
import lt.solderel.android.coffeeinn.events.LogoutEvent;
import lt.solderel.android.coffeeinn.events.PermissionEvent;
import lt.solderel.android.coffeeinn.models.User;
import lt.solderel.android.coffeeinn.utils.Logger;
import lt.solderel.android.coffeeinn.utils.Constants;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Subclasses provide setupViews and may override setContentView, applySystemBarInsets and
 * notSplashActivity. As a MyCallback.CallbackListener, it is told through received when a tracked
 * call completes.
 */
public abstract class BaseActivity extends AppCompatActivity implements MyCallback.CallbackListener {

    public static final String VERIFICATION_TYPE_PHONE = "phone";
    /**
     * Request codes for permission and activity-result requests; the values are distinct, so a
     * result can be matched to the request that produced it.
     */
    public static final int REQUEST_LOCATION_PERMISSIONS = 420;
    public static final int REQUEST_CAMERA_PERMISSIONS = 42;
    public static final int REQUEST_CONTACTS_PERMISSIONS = 69;
    public static final int REQUEST_PHONE_CONFIRM = 78;
    public static final int REQUEST_IMAGE_CAPTURE = 10;
    public static final int REQUEST_IMAGE_LOAD = 11;
    public static final int REQUEST_IMAGE_CROP = 12;
    public static final int REQUEST_CREDITCARDS = 15;
    public static final int BITMAP_SIZE = 500;

    /**
     * The PIN dialog, once one exists; onStart checks it so a second prompt is not stacked on a
     * showing one, and onResume refocuses it.
     */
    protected Dialog dialog;
    /**
     * Subclasses set this to false to keep the PIN prompt and its keyboard refocus off that
     * screen.
     */
    protected boolean notSplashActivity = true;
    /**
     * Calls enqueued through makeCall that have not yet reported back; created in onCreate and
     * emptied in onPause.
     */
    protected List<Call> calls;
    /**
     * Built in code rather than inflated; it is the default content view and the view that
     * receives the system bar padding.
     */
    protected LinearLayout rootView;

    /**
     * One Toast reused for every PIN message, so a new wrong attempt replaces the shown text
     * instead of queuing another toast.
     */
    private Toast attemptToast;
    /**
     * Wrong PIN entries since the last correct one; it lives on the activity, so it carries over
     * if the prompt is shown again before a correct entry.
     */
    private int currentAttempt = 0;

    /**
     * Set by the first LogoutEvent so further events during the same start send no more logout
     * requests; onStart resets it.
     */
    private boolean logoutStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attemptToast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        calls = new ArrayList<>();

        rootView = new LinearLayout(getApplicationContext());
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

        // Runs after rootView is built because the insets listener is attached to it.
        setupEdgeToEdge();

        setContentView();
        setupLanguage();
        // Called last, so the subclass finds the content view set and the stored locale applied to
        // the application resources.
        setupViews();
    }

    /**
     * Only on API 29 (Q) and above, the window draws behind the system bars. With
     * applySystemBarInsets true, rootView is padded by the system bar insets; for example, a 63 px
     * status bar gives a top padding of 63. Otherwise the listener returns the insets untouched
     * and adds no padding.
     */
    private void setupEdgeToEdge() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            if (applySystemBarInsets()) {
                ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
                        // Returning the insets unconsumed lets child views still see them.
                        return insets;
                    }
                });
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        return insets;
                    }
                });
            }
        }
    }

    /**
     * On first run, stores the device language. It then sets the stored language as the JVM
     * default locale and pushes it into the application's resource configuration, so later lookups
     * through the application context resolve strings for it; for example, a stored "ru" gives
     * Locale("ru").
     */
    private void setupLanguage() {
        // Setup language
        if (PrefsUtils.getCurrentLanguage(getApplicationContext()) == null) {
            PrefsUtils.setCurrentLanguage(getApplicationContext(), Locale.getDefault().getLanguage());
        }
        String languageToLoad = PrefsUtils.getCurrentLanguage(getApplicationContext());
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
        } else {
            config.setLocale(locale);
            getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Bypasses requirement for initial setContentView()
     */
    protected void setContentView() {
        // Installs the in-code rootView; subclasses override this to install their own content
        // before setupViews runs.
        setContentView(rootView);
    }

    @Override
    protected void onStart() {
        // Registration here is paired with unregister in onStop, so only started screens receive
        // events.
        super.onStart();
        logoutStarted = false;
        EventBus.getDefault().register(this);
        // App.resumedActivities counts started screens; zero here means no other screen of the app
        // is started, as when the app comes back from the background. App.dontShowPin lets a
        // caller skip the check for one start and is cleared below.
        if (!App.dontShowPin && App.resumedActivities == 0) { // on go home or close app
            if (notSplashActivity && PrefsUtils.isPinOn(getApplicationContext())
                    && (dialog == null || !dialog.isShowing())) {
                askForPin();
            }
        }

        // Incremented only after the check, so the check above sees the count from before this
        // start.
        App.resumedActivities++;
        App.dontShowPin = false;
    }

    @Override
    protected void onStop() {
        // Pairs with the increment in onStart; when the last started screen stops, the count
        // returns to zero and the next start prompts for the PIN.
        App.resumedActivities--;
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels every tracked call so its callback does not run for a screen that has left the
        // foreground, then clears the list; any exception is only logged.
        try {
            for (Call call : calls) {
                if (call != null) {
                    call.cancel();
                }
            }
            calls.clear();
        } catch (Exception e) {
            Log.d("Exeption", e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the PIN dialog is still up on resume, its field is focused and the keyboard forced
        // open after a 500 ms delay posted on a Handler.
        if ((dialog != null) && dialog.isShowing() && notSplashActivity) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.findViewById(R.id.security_pin_edit).requestFocus();
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }, 500);
        }
    }

    /**
     * Runs on the posting thread. The server logout is sent once per start; success and failure
     * both end in localLogout, so the local session is cleared even when the request fails.
     */
    @Subscribe
    public void onEvent(LogoutEvent event) {
        if (!this.logoutStarted) {
            this.logoutStarted = true;
            MyCallback<Void> callback = new MyCallback<Void>(getApplicationContext(), true) {
                @Override
                public void onSuccessfulResponse(Call<Void> call, Response<Void> response) {
                    super.onSuccessfulResponse(call, response);
                    localLogout();

                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    super.onFailure(call, t);
                    localLogout();
                }
            };
            makeCall(Api.services.logout(), callback);
        }
    }

    /**
     * Runs on the main thread because it builds a dialog; only the four listed categories show
     * one, and others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InAppNotificationReceivedEvent event) {
        switch (event.getBody().getCategory()) {
            case Topup:
            case Discount:
            case Gift:
            case PromotionActivationFailed:
                showNotificationDialog(event.getBody().getMessage());
                break;
        }
    }

    /**
     * The dialog is not cancelable, so only the close button dismisses it. The local dialog
     * shadows the field and leaves the PIN dialog reference untouched. findViewById works because
     * show() has already created the views.
     */
    private void showNotificationDialog(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(R.layout.dialog_received_gift);
        dialogBuilder.setCancelable(false);
        AlertDialog dialog = dialogBuilder.show();
        TextView messageTextView = dialog.findViewById(R.id.notificationMessageTextView);
        messageTextView.setText(message);
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Clears the PIN, the PIN flag, the barcode and the access token before opening AuthActivity,
     * then finishes this screen.
     */
    private void localLogout() {
        PrefsUtils.setPinCode(getApplicationContext(), null);
        PrefsUtils.setPinOn(getApplicationContext(), false);
        PrefsUtils.setCurrentBarcode(getApplicationContext(), null);
        PrefsUtils.setAccessToken(getApplicationContext(), null);
        startActivity(new Intent(getApplicationContext(), AuthActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission and its first result are forwarded. An empty permissions array
        // posts nothing, and an empty result array is reported as not granted.
        if (permissions.length > 0) {
            EventBus.getDefault().post(new PermissionEvent(permissions[0], grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)));
        }
    }

    /**
     * Override to return false when a screen handles insets itself; rootView then gets no system
     * bar padding.
     */
    protected boolean applySystemBarInsets() {
        return true;
    }

    protected abstract int getLayoutId();

    /**
     * Called at the end of onCreate, after the content view and language are set.
     */
    protected abstract void setupViews();

    @Override
    public void finish() {
        super.finish();
        // The slide-out animation is skipped for the task root.
        if (!this.isTaskRoot()) {
            overridePendingTransition(R.anim.stay, R.anim.slide_to_right);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so view inflation in this activity passes through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Always goes through startActivityForResult; a negative request code, such as the -1 passed
     * by startActivity(Intent), returns no result. Every start slides the new screen in from the
     * right.
     */
    public void startActivity(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_from_right, R.anim.stay);
    }

    @Override
    public void startActivity(Intent intent) {
        startActivity(intent, -1);
    }

    /**
     * Records the call for cancellation in onPause and sets this activity as the listener before
     * enqueueing, so a completed call can remove itself through received.
     */
    public <T> void makeCall(Call<T> call, MyCallback<T> callback) {
        calls.add(call);
        callback.setListener(this);
        call.enqueue(callback);
    }

    /**
     * NEW_TASK with CLEAR_TASK removes the existing screens, so MainActivity becomes the only one
     * and back cannot return to the login screens. The start goes through the overridden
     * startActivity and so gets the slide animation.
     */
    protected void acceptLogin(User user) {
        PrefsUtils.setAccessToken(getApplicationContext(), user.getToken());
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void received(Call call) {
        // Removes the finished call; the logged flag is false if onPause already cleared it.
        boolean res = calls.remove(call);
        Logger.e(this, res);
    }

    /**
     * Builds a fullscreen, non-cancelable dialog, so back cannot dismiss it. The repeat field is
     * hidden because only one entry is checked, and input is numeric and masked.
     */
    private void askForPin() {
        dialog = new Dialog(BaseActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        dialog.setContentView(R.layout.dialog_security_pin);
        dialog.setCancelable(false);
        (dialog.findViewById(R.id.security_pin_edit_repeat)).setVisibility(View.GONE);
        final EditText edit = (EditText) dialog.findViewById(R.id.security_pin_edit);
        edit.setHint(R.string.pin_enter_message);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        LoadingButton btnCancel = (LoadingButton) dialog.findViewById(R.id.security_pin_cancel);
        LoadingButton btnConfirm = (LoadingButton) dialog.findViewById(R.id.security_pin_confirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the entry with the stored PIN; with none stored, equals(null) is false
                // and every entry counts as wrong.
                if (edit.getText().toString().equals(PrefsUtils.getPinCode(BaseActivity.this.getApplicationContext()))) {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                    dialog.dismiss();
                    currentAttempt = 0;
                } else {
                    // The first three wrong entries each raise the counter and show the remaining
                    // tries as PIN_TOTAL_ATTEMPTS minus the counter, so the first wrong entry
                    // shows PIN_TOTAL_ATTEMPTS − 1. A wrong entry with the counter already at 3
                    // dismisses the dialog and logs out.
                    if (currentAttempt < 3) {
                        currentAttempt++;
                        final String msg = getString(R.string.pin_wrong_attempt_message, String.valueOf(Constants.PIN_TOTAL_ATTEMPTS - currentAttempt));
                        attemptToast.setText(msg);
                        attemptToast.show();
                        edit.setText("");
                    } else {
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                        dialog.dismiss();
                        attemptToast.setText(R.string.pin_wrong_logout_message);
                        attemptToast.show();
                        EventBus.getDefault().post(new LogoutEvent());
                    }

                }
            }
        });

        // Cancel offers no way past the prompt: it dismisses the dialog and posts a LogoutEvent.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                dialog.dismiss();
                EventBus.getDefault().post(new LogoutEvent());
            }
        });

        dialog.show();
    }

}
