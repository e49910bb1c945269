/*
 * Screen where the user enters a code received by phone, reusing the email-confirmation layout and
 * binding. setupViews reads the phone number from the launching intent and wires the confirm
 * button and resend link. onConfirmClick sends the code in a VerificationBody to confirmPhone and,
 * on success, returns RESULT_OK to the caller and closes. onConfirmResendClick repeats the
 * verifyPhone request for the stored number so a new code is sent. Server field errors are shown
 * on the code input.
 */
package lt.solderel.android.coffeeinn.activities;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import lt.solderel.android.coffeeinn.Api;
import lt.solderel.android.coffeeinn.BaseToolbarActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.AlphaTouchListener;
import lt.solderel.android.coffeeinn.custom.MyCallback;
import lt.solderel.android.coffeeinn.databinding.ActivityConfirmEmailBinding;
import lt.solderel.android.coffeeinn.events.ParameterErrorEvent;
import lt.solderel.android.coffeeinn.models.VerificationBody;
import lt.solderel.android.coffeeinn.utils.ErrorUtils;
import lt.solderel.android.coffeeinn.utils.ValidationUtils;
import lt.solderel.android.coffeeinn.utils.ViewUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ConfirmPhoneActivity extends BaseToolbarActivity {

    /**
     * The email-confirmation binding is used because this screen inflates the same layout.
     */
    private ActivityConfirmEmailBinding binding;

    /**
     * Read from the "intent_phone" extra; it stays null when the intent has no extras, and a
     * resend then sends a null number.
     */
    String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_email;
    }

    @Override
    protected int getActivityTitleId() {
        return R.string.title_confirm_code;
    }

    @Override
    protected void setupViews() {
        binding = ActivityConfirmEmailBinding.inflate(getLayoutInflater(), rootView, false);
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rootView.addView(binding.getRoot());
        setContentView(rootView);

        if (getIntent() != null && getIntent().getExtras() != null) {
            phone = getIntent().getStringExtra("intent_phone");
        }

        binding.confirmResend.setOnTouchListener(new AlphaTouchListener());
        binding.confirmResend.setText(Html.fromHtml(getString(R.string.confirm_resend)));

        ViewUtils.buttonClickOnDone(binding.confirmCode, binding.confirmButton);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
        binding.confirmResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmResendClick();
            }
        });
    }

    public void onConfirmClick() {
        if (!ValidationUtils.checkEmptyVisibleEditTexts(getApplicationContext(), binding.confirmCode)) {
            return;
        }
        // The one-argument constructor carries only the code, unlike the two-argument form used
        // for resend.
        VerificationBody verificationBody = new VerificationBody(binding.confirmCode.getText());
        makeCall(Api.services.confirmPhone(verificationBody),
                new MyCallback<Void>(binding.confirmButton) {
                    @Override
                    public void onSuccessfulResponse(Call<Void> call, Response<Void> response) {
                        super.onSuccessfulResponse(call, response);
                        // setResult must come before finish so that an activity that started this
                        // one for a result receives RESULT_OK; any other exit leaves the default
                        // result.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    public void onConfirmResendClick() {
        // Resend reuses verifyPhone with the stored number and the literal "phone" instead of a
        // separate resend call.
        VerificationBody body = new VerificationBody(phone, "phone");
        // Like confirm, the resend callback is tied to the confirm button rather than the resend
        // link.
        makeCall(Api.services.verifyPhone(body), new MyCallback<Void>(binding.confirmButton) {
            @Override
            public void onSuccessfulResponse(Call<Void> call, Response<Void> response) {
                super.onSuccessfulResponse(call, response);
                Toast.makeText(getApplicationContext(),
                        R.string.phone_verify_resend, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Subscribe
    public void onEvent(ParameterErrorEvent event) {
        // Only the code input can show server field errors here.
        ErrorUtils.handleErrorFields(event.getErrors(), binding.confirmCode);
    }

}
