/*
 * Screen where the user enters a code received by email to confirm their address. setupViews reads
 * the email from the launching intent, styles the resend link and wires both buttons.
 * onConfirmClick sends the code to confirmEmail and passes the returned User to the inherited
 * acceptLogin. onConfirmResendClick asks resendConfirmation to send the code again to the stored
 * email and shows a toast on success. Server field errors are mapped back onto the code input.
 */
package lt.solderel.android.coffeeinn.activities;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;

import lt.solderel.android.coffeeinn.Api;
import lt.solderel.android.coffeeinn.BaseToolbarActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.AlphaTouchListener;
import lt.solderel.android.coffeeinn.custom.MyCallback;
import lt.solderel.android.coffeeinn.databinding.ActivityConfirmEmailBinding;
import lt.solderel.android.coffeeinn.events.ParameterErrorEvent;
import lt.solderel.android.coffeeinn.models.User;
import lt.solderel.android.coffeeinn.utils.ErrorUtils;
import lt.solderel.android.coffeeinn.utils.ValidationUtils;
import lt.solderel.android.coffeeinn.utils.ViewUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ConfirmEmailActivity extends BaseToolbarActivity {

    private ActivityConfirmEmailBinding binding;

    /**
     * Read from the "intent_email" extra. It stays null when the intent carries no extras, and a
     * resend then sends a User with no email set.
     */
    String email;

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

        // Extras are checked first, so launching without them leaves email unset rather than
        // failing here.
        if (getIntent() != null && getIntent().getExtras() != null) {
            email = getIntent().getStringExtra("intent_email");
        }

        binding.confirmResend.setOnTouchListener(new AlphaTouchListener());
        // The string resource is parsed as HTML, so any markup in it is drawn as formatted text.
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
        // The code is given as its own argument and the request body is an empty JSON object.
        makeCall(Api.services.confirmEmail(binding.confirmCode.getText(), new JsonObject()),
                new MyCallback<User>(binding.confirmButton) {
                    @Override
                    public void onSuccessfulResponse(Call<User> call, Response<User> response) {
                        super.onSuccessfulResponse(call, response);
                        // On success the User returned by the server goes to acceptLogin, which is
                        // inherited from the base activity.
                        acceptLogin(response.body());
                    }
                });
    }

    public void onConfirmResendClick() {
        User user = new User();
        user.setEmail(email);
        // The resend request is handed the confirm button, not the resend link, as the view tied
        // to its callback.
        makeCall(Api.services.resendConfirmation(user), new MyCallback<Void>(binding.confirmButton) {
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
        // Server field errors are shown on the code input only, since it is the only field on this
        // screen.
        ErrorUtils.handleErrorFields(event.getErrors(), binding.confirmCode);
    }

}
