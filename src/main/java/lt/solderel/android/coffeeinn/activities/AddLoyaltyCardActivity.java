/*
 * Screen for adding a loyalty card: the user types a card number and a promotion code, and the
 * pair is sent to the server with addLoyaltyCard. setupViews inflates the binding into the
 * inherited rootView, limits what the number field accepts and wires the confirm button to
 * onConfirmClick. onConfirmClick validates the number, builds a LoyaltyCard and finishes the
 * screen once the call succeeds. onEvent listens for in-app notifications and, for three
 * categories, restarts MainActivity in a fresh task instead.
 */
package lt.solderel.android.coffeeinn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;

import androidx.core.content.ContextCompat;

import lt.solderel.android.coffeeinn.Api;
import lt.solderel.android.coffeeinn.BaseToolbarActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoyaltyCardFormatWatcher;
import lt.solderel.android.coffeeinn.custom.MyCallback;
import lt.solderel.android.coffeeinn.databinding.ActivityAddLoyaltyCardBinding;
import lt.solderel.android.coffeeinn.events.InAppNotificationReceivedEvent;
import lt.solderel.android.coffeeinn.models.LoyaltyCard;
import lt.solderel.android.coffeeinn.utils.ValidationUtils;
import lt.solderel.android.coffeeinn.utils.ViewUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class AddLoyaltyCardActivity extends BaseToolbarActivity {

    /**
     * Assigned in setupViews; onConfirmClick reads it, so the button handlers rely on setupViews
     * having run first.
     */
    private ActivityAddLoyaltyCardBinding binding;

    @Override
    protected int getActivityTitleId() {
        return R.string.title_add_loyalty_card;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_loyalty_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setupViews() {
        // Inflated with attachToRoot false and then added to rootView by hand on the next lines,
        // so rootView holds the toolbar layout plus this screen's content.
        binding = ActivityAddLoyaltyCardBinding.inflate(getLayoutInflater(), rootView, false);
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rootView.addView(binding.getRoot());
        // setContentView comes after the content view is added, so the full tree is shown at once.
        setContentView(rootView);

        binding.loyaltyAddNumber.gainFocus();
        //restrict field input to 16 characters
        InputFilter[] filters = new InputFilter[1];
        // The limit counts every typed character, including spaces, underscores and hyphens, not
        // only digits.
        filters[0] = new InputFilter.LengthFilter(16);
        binding.loyaltyAddNumber.getEditField().setFilters(filters);
        // Only digits, space, underscore and hyphen can be typed; the watcher added next sees each
        // change to that text.
        binding.loyaltyAddNumber.getEditField().setKeyListener(DigitsKeyListener.getInstance("0123456789 _-"));
        binding.loyaltyAddNumber.getEditField().addTextChangedListener(new LoyaltyCardFormatWatcher());

        // The promo code field is the last input, so it is the one wired to the confirm button
        // through buttonClickOnDone.
        ViewUtils.buttonClickOnDone(binding.promoCodeEditText, binding.confirmButton);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
    }

    public void onConfirmClick() {
        // Only the card number is checked for emptiness; the promo code is sent as typed. Either
        // check failing returns early and no request is made.
        if (!ValidationUtils.checkEmptyVisibleEditTexts(this, binding.loyaltyAddNumber)) {
            return;
        }
        if (!ValidationUtils.validateLoyaltyCard(this, binding.loyaltyAddNumber)) {
            return;
        }
        LoyaltyCard card = new LoyaltyCard();
        // Spaces are removed before sending, for example "1234 5678" becomes "12345678";
        // underscores and hyphens are kept.
        card.setCardNumber(binding.loyaltyAddNumber.getText().replace(" ", ""));
        card.setPromotionCode(binding.promoCodeEditText.getText());

        makeCall(Api.services.addLoyaltyCard(card), new MyCallback<Void>(binding.confirmButton) {
            @Override
            public void onSuccessfulResponse(Call<Void> call, Response<Void> response) {
                super.onSuccessfulResponse(call, response);
                // The screen closes only on the success path; other outcomes leave it open.
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(InAppNotificationReceivedEvent event) {
        // Categories other than these three fall through the switch and are ignored.
        switch (event.getBody().getCategory()) {
            case Topup:
            case Discount:
            case Gift:
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes the current task's activities and starts
                // MainActivity as the new root.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent); // destroys activity
                break;
        }
    }
}
