/*
 * Lets the user turn a PIN lock on or off with one switch whose starting state comes from
 * PrefsUtils.isPinOn. Turning it on opens a full-screen, non-cancelable dialog with two masked
 * numeric fields. A matching, non-empty entry is stored with setPinCode and marks the PIN as on.
 * Cancel flips the switch back. Turning it off, whether by the user or by that cancel, goes
 * through the same listener and only clears the on flag in preferences.
 */
package lt.solderel.android.coffeeinn.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import lt.solderel.android.coffeeinn.BaseToolbarActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;
import lt.solderel.android.coffeeinn.databinding.ActivityPinBinding;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;

public class PincodeActivity extends BaseToolbarActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * View binding for the PIN layout, inflated into the inherited rootView in setupViews and
     * later read by the cancel handler to reset the switch.
     */
    private ActivityPinBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews() {
        // Inflated with attachToRoot false and then added by hand, so the binding's root becomes a
        // child of rootView before rootView itself is set as the content view.
        binding = ActivityPinBinding.inflate(getLayoutInflater(), rootView, false);
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rootView.addView(binding.getRoot());
        setContentView(rootView);
        // The stored state is applied before the listener is attached, so restoring a checked
        // switch on start neither opens the PIN dialog nor rewrites preferences.
        binding.settingsPin.setChecked(PrefsUtils.isPinOn(this));
        binding.settingsPin.setOnCheckedChangeListener(this);
    }

    /**
     * Called for every change of the switch, including the programmatic setChecked(false) from the
     * cancel button; that is how cancelling ends up in the else branch and turns the PIN off.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {

            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_security_pin);
            // Not cancelable, so the back key cannot close the dialog while the switch stays
            // checked with no PIN saved; only the two buttons leave it.
            dialog.setCancelable(false);

            final EditText edit = (EditText) dialog.findViewById(R.id.security_pin_edit);
            final EditText repeat = (EditText) dialog.findViewById(R.id.security_pin_edit_repeat);
            // Both fields accept digits only and mask what is typed.
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            repeat.setInputType(InputType.TYPE_CLASS_NUMBER);
            repeat.setTransformationMethod(PasswordTransformationMethod.getInstance());
            LoadingButton cancelButton = (LoadingButton) dialog.findViewById(R.id.security_pin_cancel);
            LoadingButton confirmPin = (LoadingButton) dialog.findViewById(R.id.security_pin_confirm);
            confirmPin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty first field makes the click do nothing and shows no message; the
                    // repeat field needs no emptiness check of its own because it must equal the
                    // first.
                    if (!edit.getText().toString().isEmpty()) {
                        // Example: 1234 and 1234 save the PIN and close the dialog, while 1234 and
                        // 1243 show the mismatch toast and keep the dialog open for another try.
                        if (edit.getText().toString().equals(repeat.getText().toString())) {
                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit.getWindowToken(), 0);
                            // The code is written before the on flag, so whenever the flag is set
                            // here a code has already been saved.
                            PrefsUtils.setPinCode(PincodeActivity.this, edit.getText().toString());
                            PrefsUtils.setPinOn(PincodeActivity.this, true);
                            dialog.dismiss();
                        } else {
                            // The mismatch message is a format string filled with the localized
                            // name of the PIN field.
                            String errorMsg = getString(R.string.error_field_mismatch, getString(R.string.general_pin));
                            Toast.makeText(PincodeActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit.getWindowToken(), 0);
                    // Unchecking here re-enters onCheckedChanged with checked false, which writes
                    // the PIN-off flag; the dialog is dismissed afterwards.
                    binding.settingsPin.setChecked(false);
                    dialog.dismiss();
                }
            });
            // Focus is requested after show so the field sits in a visible window, then the
            // keyboard is forced open for immediate typing.
            dialog.show();
            edit.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        } else {
            // Only the on flag is cleared; any code stored earlier stays in preferences.
            PrefsUtils.setPinOn(this, false);
        }
    }

    @Override
    protected int getActivityTitleId() {
        return R.string.general_pin;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pin;
    }
}
