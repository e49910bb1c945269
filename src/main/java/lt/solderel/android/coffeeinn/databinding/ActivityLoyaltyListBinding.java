/*
 * Holds typed references to the activity_loyalty_list layout: a RelativeLayout root with seven
 * required children, among them two ImageViews, three TextViews, a LinearLayout container and a
 * RecyclerView. The inflate overloads produce the view tree and hand its root to bind. bind walks
 * the children in a fixed order, stops at the first absent one with a NullPointerException naming
 * its ID, and otherwise passes all seven to the private constructor. Because the fields are final
 * and set there, a binding never changes which views it points at.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ActivityLoyaltyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBean;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final TextView imageEmptyText;

  @NonNull
  public final LinearLayout loyaltyAccountContainer;

  @NonNull
  public final TextView loyaltyAccountNumber;

  @NonNull
  public final TextView loyaltyBalance;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only bind invokes this, and only after all seven lookups succeed, so none of the arguments is
   * null.
   */
  private ActivityLoyaltyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBean, @NonNull ImageView imageEmpty,
      @NonNull TextView imageEmptyText, @NonNull LinearLayout loyaltyAccountContainer,
      @NonNull TextView loyaltyAccountNumber, @NonNull TextView loyaltyBalance,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.imageBean = imageBean;
    this.imageEmpty = imageEmpty;
    this.imageEmptyText = imageEmptyText;
    this.loyaltyAccountContainer = loyaltyAccountContainer;
    this.loyaltyAccountNumber = loyaltyAccountNumber;
    this.loyaltyBalance = loyaltyBalance;
    this.recycler = recycler;
  }

  /**
   * Overrides the View return type of ViewBinding.getRoot with RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument means the inflater only borrows parent for layout parameters.
    // Attachment, if requested, is the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loyalty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for an absent child, a ClassCastException arises if a found
   * view's class does not match its field or the root is not a RelativeLayout.
   */
  @NonNull
  public static ActivityLoyaltyListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.image_bean;
      ImageView imageBean = ViewBindings.findChildViewById(rootView, id);
      if (imageBean == null) {
        break missingId;
      }

      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.image_empty_text;
      TextView imageEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptyText == null) {
        break missingId;
      }

      id = R.id.loyalty_account_container;
      LinearLayout loyaltyAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountContainer == null) {
        break missingId;
      }

      id = R.id.loyalty_account_number;
      TextView loyaltyAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountNumber == null) {
        break missingId;
      }

      id = R.id.loyalty_balance;
      TextView loyaltyBalance = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBalance == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityLoyaltyListBinding((RelativeLayout) rootView, imageBean, imageEmpty,
          imageEmptyText, loyaltyAccountContainer, loyaltyAccountNumber, loyaltyBalance, recycler);
    }
    // Example: if loyalty_balance is the first absent child, the five earlier checks pass, id
    // holds R.id.loyalty_balance, and getResourceName gives the full name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
