/*
 * Shows an email field and a button that asks the server, through Api.services.resendPassword, to
 * reset the password for that email. The request goes out only when the field passes the
 * empty-field check. A successful reply shows a long toast and closes the screen. Field errors
 * that arrive in a ParameterErrorEvent are routed to the email field through ErrorUtils.
 */
package lt.solderel.android.coffeeinn.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import lt.solderel.android.coffeeinn.Api;
import lt.solderel.android.coffeeinn.BaseToolbarActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.MyCallback;
import lt.solderel.android.coffeeinn.databinding.ActivityResetPasswordBinding;
import lt.solderel.android.coffeeinn.events.ParameterErrorEvent;
import lt.solderel.android.coffeeinn.models.User;
import lt.solderel.android.coffeeinn.utils.ErrorUtils;
import lt.solderel.android.coffeeinn.utils.ValidationUtils;
import lt.solderel.android.coffeeinn.utils.ViewUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseToolbarActivity {

    private ActivityResetPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews() {
        // Added to the inherited rootView by hand, and rootView is then set as the content view.
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater(), rootView, false);
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rootView.addView(binding.getRoot());
        setContentView(rootView);
        ViewUtils.buttonClickOnDone(binding.resetEmail, binding.resetButton);
        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onResetClick();
            }
        });
    }

    /**
     * Only the button listener calls this here; when the empty check fails, nothing is sent.
     */
    public void onResetClick() {
        if (ValidationUtils.checkEmptyVisibleEditTexts(this, binding.resetEmail)) {
            // The request body is a User that carries only the email text.
            User user = new User();
            user.setEmail(binding.resetEmail.getText());
            makeCall(Api.services.resendPassword(user),
                    new MyCallback<Void>(binding.resetButton) {
                        @Override
                        public void onSuccessfulResponse(Call<Void> call, Response<Void> response) {
                            super.onSuccessfulResponse(call, response);
                            // The application context is used because the activity finishes right
                            // after, while the toast stays on screen.
                            Toast.makeText(getApplicationContext(), R.string.success_reset_password, Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
            );
        }
    }

    /**
     * EventBus subscriber: the event's error list is applied to the email field, the only input on
     * this screen.
     */
    @Subscribe
    public void onEvent(ParameterErrorEvent event) {
        ErrorUtils.handleErrorFields(event.getErrors(), binding.resetEmail);
    }

    @Override
    protected int getActivityTitleId() {
        return R.string.title_reset_password;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }
}
