/*
 * Binds the payment settings layout: a LinearLayout root with two Switch views, each paired with a
 * RelativeLayout holder found under its own id. inflate builds R.layout.activity_payment_settings
 * and hands the root to bind. bind fetches cardSwitch, cardSwitchHolder, loyaltySwitch and
 * loyaltySwitchHolder in that order and throws at the first one missing.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ActivityPaymentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch cardSwitch;

  /**
   * The holder is a separate lookup; bind does not check that the switch sits inside it.
   */
  @NonNull
  public final RelativeLayout cardSwitchHolder;

  @NonNull
  public final Switch loyaltySwitch;

  @NonNull
  public final RelativeLayout loyaltySwitchHolder;

  private ActivityPaymentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Switch cardSwitch, @NonNull RelativeLayout cardSwitchHolder,
      @NonNull Switch loyaltySwitch, @NonNull RelativeLayout loyaltySwitchHolder) {
    this.rootView = rootView;
    this.cardSwitch = cardSwitch;
    this.cardSwitchHolder = cardSwitchHolder;
    this.loyaltySwitch = loyaltySwitch;
    this.loyaltySwitchHolder = loyaltySwitchHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; attaching happens
    // after this, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it names the missing view. With only
    // loyaltySwitch absent, the two card views are found and the error ends in id/loyaltySwitch.
    missingId: {
      id = R.id.cardSwitch;
      Switch cardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitch == null) {
        break missingId;
      }

      id = R.id.cardSwitchHolder;
      RelativeLayout cardSwitchHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitchHolder == null) {
        break missingId;
      }

      id = R.id.loyaltySwitch;
      Switch loyaltySwitch = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySwitch == null) {
        break missingId;
      }

      id = R.id.loyaltySwitchHolder;
      RelativeLayout loyaltySwitchHolder = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySwitchHolder == null) {
        break missingId;
      }

      // Because the cast comes last, a root that is not a LinearLayout surfaces as
      // ClassCastException only when all four children exist.
      return new ActivityPaymentSettingsBinding((LinearLayout) rootView, cardSwitch,
          cardSwitchHolder, loyaltySwitch, loyaltySwitchHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
