/*
 * Screen where a signed-in user changes their password: they enter the old password and the new
 * one twice, and the values go to the server through changePassword. setupViews inflates the
 * binding into rootView and wires the repeat field and button to onResetClick. onResetClick
 * validates locally before sending, and finishes on success. Server-side field errors arrive as
 * ParameterErrorEvent and are mapped back onto the three inputs.
 */
package lt.solderel.android.coffeeinn.activities;

import android.view.View;

import androidx.core.content.ContextCompat;

import lt.solderel.android.coffeeinn.Api;
import lt.solderel.android.coffeeinn.BaseToolbarActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.MyCallback;
import lt.solderel.android.coffeeinn.databinding.ActivityChangePasswordBinding;
import lt.solderel.android.coffeeinn.events.ParameterErrorEvent;
import lt.solderel.android.coffeeinn.managers.ConfigManager;
import lt.solderel.android.coffeeinn.models.User;
import lt.solderel.android.coffeeinn.utils.ErrorUtils;
import lt.solderel.android.coffeeinn.utils.ValidationUtils;
import lt.solderel.android.coffeeinn.utils.ViewUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseToolbarActivity {

    private ActivityChangePasswordBinding binding;

    @Override
    protected int getActivityTitleId() {
        return R.string.title_change_password;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }


    @Override
    protected void setupViews() {
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater(), rootView, false);
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rootView.addView(binding.getRoot());
        setContentView(rootView);

        // In a development configuration the old-password field starts filled with a fixed value.
        if (ConfigManager.INSTANCE.isDevelopment()) {
            binding.passwordOld.setText("PASSWORD_PLACEHOLDER");
        }

        // The repeat field is the last input, so its done action is tied to the change button.
        ViewUtils.buttonClickOnDone(binding.passwordNewRepeat, binding.changeButton);
        binding.changeButton.setOnClickListener(v -> onResetClick());
    }

    public void onResetClick() {
        // All three fields must be non-empty; an empty one stops the request.
        if (!ValidationUtils.checkEmptyVisibleEditTexts(
                getApplicationContext(),
                binding.passwordOld,
                binding.passwordNew,
                binding.passwordNewRepeat))
            return;
        // Only the two new-password fields are passed here; the old password gets no check beyond
        // being non-empty.
        if (!ValidationUtils.validatePasswords(
                getApplicationContext(),
                binding.passwordNew,
                binding.passwordNewRepeat))
            return;
        // The request body carries just the old and new password; the repeated value is used only
        // for the local check.
        User user = new User();
        user.setOldPassword(binding.passwordOld.getText());
        user.setPassword(binding.passwordNew.getText());
        makeCall(Api.services.changePassword(user), new MyCallback<Void>(binding.changeButton) {
            @Override
            public void onSuccessfulResponse(Call<Void> call, Response<Void> response) {
                super.onSuccessfulResponse(call, response);
                finish();
            }
        });
    }

    /**
     * With no thread mode given, EventBus runs this on the posting thread.
     */
    @Subscribe
    public void onEvent(ParameterErrorEvent event) {
        // Errors the server reports by field are shown on the matching input among these three.
        ErrorUtils.handleErrorFields(event.getErrors(), binding.passwordOld,
                binding.passwordNew, binding.passwordNewRepeat);
    }

}
