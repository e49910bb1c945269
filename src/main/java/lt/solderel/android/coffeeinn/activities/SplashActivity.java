/*
 * Entry screen: it shows a splash GIF and routes the user after a one-second delay. Without a
 * stored access token it opens AuthActivity. With a token it requests the profile, and a failed or
 * unsuccessful reply also leads to AuthActivity. A successful reply opens MainActivity directly
 * or, when the PIN lock is on, first shows a PIN dialog that counts wrong entries and posts a
 * LogoutEvent on cancel or after too many misses. The prepared MainActivity intent carries a tab
 * extra taken from a notification category, and both routes into MainActivity use it.
 */
package lt.solderel.android.coffeeinn.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;

import lt.solderel.android.coffeeinn.Api;
import lt.solderel.android.coffeeinn.BaseActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;
import lt.solderel.android.coffeeinn.custom.MyCallback;
import lt.solderel.android.coffeeinn.databinding.ActivitySplashBinding;
import lt.solderel.android.coffeeinn.events.LogoutEvent;
import lt.solderel.android.coffeeinn.models.User;
import lt.solderel.android.coffeeinn.utils.Constants;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    /**
     * Milliseconds between setting up the GIF and running loadAuth.
     */
    private static final int SPLASH_DELAY = 1000;
    private ActivitySplashBinding binding;
    /**
     * Wrong PIN entries so far; the count lives only as long as this activity instance.
     */
    private int currentAttempt = 0;
    /**
     * A single Toast reused for every attempt message, with its text replaced before each show.
     */
    private Toast attemptToast;
    /**
     * Built once in onCreate and used by both routes into MainActivity: PIN off, or a correct PIN.
     */
    private Intent intentToMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentToMainActivity = new Intent(this, MainActivity.class);
        // A "category" extra of "News" asks MainActivity to open tab 1; any other value, or no
        // extra, leaves the intent without a tab.
        String fromNotiClass = getIntent().getStringExtra("category");
        if (fromNotiClass != null) {
            switch (fromNotiClass) {
              case "News":
                  intentToMainActivity.putExtra("tab_to_open", 1);
                  break;
              default:
                  break;
            }
        }
    }

    @Override
    protected void setupViews() {
        notSplashActivity = false;

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        binding.getRoot().setBackgroundColor(Color.WHITE);
        setContentView(binding.getRoot());
        // attemptToast is created right after, in the same call, so it exists long before the
        // delayed check can open the PIN dialog.
        loadGif();
        attemptToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    private void loadGif() {
        try {
            binding.splashImage.setImageDrawable(new GifDrawable(getAssets(), "gif_splash.gif"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The no-argument Handler posts to the looper of the calling thread, the main thread here,
        // so loadAuth runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAuth();
            }
        }, SPLASH_DELAY);
    }

    private void loadAuth() {
      // Only whether a token exists is checked locally; whether it is still valid is tested by the
      // profile request.
      if (PrefsUtils.getAccessToken(this) == null) {
        startActivity(new Intent(SplashActivity.this, AuthActivity.class));
        finish();
      } else {
        checkForPin();
      }
    }

    private void checkForPin() {
        // The profile request serves as the token check: its outcome alone picks between
        // AuthActivity, the PIN dialog and MainActivity.
        makeCall(Api.services.getProfile(),
                new MyCallback<User>(true) {

                    @Override
                    public void onSuccessfulResponse(Call<User> call, Response<User> response) {
                        super.onSuccessfulResponse(call, response);
                        // An unsuccessful HTTP status that reaches this override is sent to
                        // AuthActivity, the same as a transport failure below.
                        if (response.isSuccessful()) {
                            if (PrefsUtils.isPinOn(SplashActivity.this)) {
                                askForPin();
                            } else {
                                startActivity(intentToMainActivity);
                                finish();
                            }
                        } else {
                            startActivity(new Intent(SplashActivity.this, AuthActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        // Network or conversion failures also lead to AuthActivity, after the base
                        // handling in super.
                        super.onFailure(call, t);
                        startActivity(new Intent(SplashActivity.this, AuthActivity.class));
                        finish();
                    }
                });
    }

    /**
     * When the activity comes back while the PIN dialog is still showing, this refocuses the PIN
     * field and forces the keyboard open after a 500 ms delay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // dialog is the inherited field assigned in askForPin; it stays null until then, so
        // earlier resumes do nothing here.
        if (dialog != null && dialog.isShowing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.findViewById(R.id.security_pin_edit).requestFocus();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view binding when the activity is destroyed.
        binding = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Reuses the PIN dialog layout with the repeat field hidden, so a single entry is compared
     * against PrefsUtils.getPinCode.
     */
    private void askForPin() {
        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen and non-cancelable: the back key cannot skip the check, so confirm and
        // cancel are the only ways out.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        dialog.setContentView(R.layout.dialog_security_pin);
        dialog.setCancelable(false);

        final EditText edit = (EditText) dialog.findViewById(R.id.security_pin_edit);
        EditText repeat = (EditText) dialog.findViewById(R.id.security_pin_edit_repeat);
        repeat.setVisibility(View.GONE);
        edit.setHint(R.string.pin_enter_message);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        LoadingButton cancelButton = (LoadingButton) dialog.findViewById(R.id.security_pin_cancel);
        LoadingButton confirmPin = (LoadingButton) dialog.findViewById(R.id.security_pin_confirm);
        confirmPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A correct PIN dismisses the dialog and opens MainActivity with the prepared
                // intent, finishing the splash so back does not return to it.
                if (edit.getText().toString().equals(PrefsUtils.getPinCode(SplashActivity.this))) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit.getWindowToken(), 0);
                    dialog.dismiss();
                    startActivity(intentToMainActivity);
                    finish();
                }  else {
                    // Trace: counts 0, 1 and 2 pass this check and rise to 1, 2 and 3, each time
                    // with a toast showing PIN_TOTAL_ATTEMPTS minus the new count; the fourth
                    // wrong entry finds 3 and logs out.
                    if (currentAttempt < 3) {
                        currentAttempt++;
                        String attemptMsg = getString(R.string.pin_wrong_attempt_message, String.valueOf(Constants.PIN_TOTAL_ATTEMPTS - currentAttempt));
                        attemptToast.setText(attemptMsg);
                        attemptToast.show();
                    } else {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit.getWindowToken(), 0);
                        dialog.dismiss();
                        // The dialog is dismissed and the logout message shown through the same
                        // toast before the LogoutEvent is posted; what happens next is up to that
                        // event's EventBus subscribers.
                        attemptToast.setText(R.string.pin_wrong_logout_message);
                        attemptToast.show();
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit.getWindowToken(), 0);
                // Cancelling is handled like running out of attempts, without the message: the
                // dialog closes and a LogoutEvent is posted.
                dialog.dismiss();
                EventBus.getDefault().post(new LogoutEvent());
            }
        });
        // Focus is requested after show, then the keyboard is forced open so the PIN can be typed
        // at once; onResume repeats this if the activity comes back with the dialog still open.
        dialog.show();
        edit.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
