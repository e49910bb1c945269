/*
 * Gives typed access to the activity_add_loyalty_card layout, whose ScrollView root holds a
 * confirm LoadingButton, a TextView label and two HighlightEditText inputs. inflate builds the
 * tree and hands its root to bind, which resolves the four children in a fixed order. Either all
 * four are found and a binding is returned, or the first absent one ends the search with an
 * exception. A returned binding therefore never has a null field.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class ActivityAddLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoadingButton confirmButton;

  @NonNull
  public final TextView loyaltyAddLabel;

  @NonNull
  public final HighlightEditText loyaltyAddNumber;

  @NonNull
  public final HighlightEditText promoCodeEditText;

  private ActivityAddLoyaltyCardBinding(@NonNull ScrollView rootView,
      @NonNull LoadingButton confirmButton, @NonNull TextView loyaltyAddLabel,
      @NonNull HighlightEditText loyaltyAddNumber, @NonNull HighlightEditText promoCodeEditText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.loyaltyAddLabel = loyaltyAddLabel;
    this.loyaltyAddNumber = loyaltyAddNumber;
    this.promoCodeEditText = promoCodeEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, while a
    // non-null parent still shapes its layout params. Attaching is done afterwards and needs a
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLoyaltyCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each id is stored before its lookup, so a break leaves it naming the view that failed. For
    // example, if confirm_button and loyalty_add_label resolve but loyalty_add_number does not,
    // promoCodeEditText is never searched and the message names loyalty_add_number.
    missingId: {
      id = R.id.confirm_button;
      LoadingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.loyalty_add_label;
      TextView loyaltyAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAddLabel == null) {
        break missingId;
      }

      id = R.id.loyalty_add_number;
      HighlightEditText loyaltyAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAddNumber == null) {
        break missingId;
      }

      id = R.id.promoCodeEditText;
      HighlightEditText promoCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEditText == null) {
        break missingId;
      }

      return new ActivityAddLoyaltyCardBinding((ScrollView) rootView, confirmButton, loyaltyAddLabel,
          loyaltyAddNumber, promoCodeEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
