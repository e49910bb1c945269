/*
 * Gives typed access to the activity_credit_card layout, a LinearLayout holding three TextViews
 * with ids credit_card_cvv, credit_card_number and credit_card_valid. inflate builds the tree and
 * passes its root to bind, which resolves the three in that order and returns a binding only when
 * all are found.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ActivityCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creditCardCvv;

  @NonNull
  public final TextView creditCardNumber;

  @NonNull
  public final TextView creditCardValid;

  private ActivityCreditCardBinding(@NonNull LinearLayout rootView, @NonNull TextView creditCardCvv,
      @NonNull TextView creditCardNumber, @NonNull TextView creditCardValid) {
    this.rootView = rootView;
    this.creditCardCvv = creditCardCvv;
    this.creditCardNumber = creditCardNumber;
    this.creditCardValid = creditCardValid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, goes to bind, while a parent still
    // sets its layout params. The manual addView then needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run cvv, then number, then valid. If only credit_card_valid is absent, the first two
    // resolve and id holds R.id.credit_card_valid after the break, so the exception names that
    // view.
    missingId: {
      id = R.id.credit_card_cvv;
      TextView creditCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCvv == null) {
        break missingId;
      }

      id = R.id.credit_card_number;
      TextView creditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumber == null) {
        break missingId;
      }

      id = R.id.credit_card_valid;
      TextView creditCardValid = ViewBindings.findChildViewById(rootView, id);
      if (creditCardValid == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityCreditCardBinding((LinearLayout) rootView, creditCardCvv, creditCardNumber,
          creditCardValid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
