/*
 * Holds typed references to the views of the fragment_order_summary layout, so callers reach them
 * as fields instead of looking them up repeatedly. Instances come only from inflate or bind.
 * inflate builds the view tree from the layout and hands its root to bind, which resolves each
 * required child by ID and passes them all to the private constructor. If any required ID is not
 * found, bind throws instead of returning a partly filled object, so every public field is
 * non-null once an instance exists.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.wallet.button.PayButton;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

/**
 * Each field is final and assigned exactly once, so the references stay tied to the one view tree
 * passed to bind.
 */
public final class FragmentOrderSummaryBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts it to ConstraintLayout, so a
   * layout with another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checkout control of the custom LoadingButton type; if a view with this ID belongs to another
   * class, assigning the lookup result here fails with a cast error.
   */
  @NonNull
  public final LoadingButton cartCheckout;

  @NonNull
  public final View cartDivider;

  @NonNull
  public final RecyclerView cartPaymentRv;

  @NonNull
  public final TextView cartSubtotalAmount;

  @NonNull
  public final TextView cartSubtotalLabel;

  /**
   * Google Pay wallet button, resolved like the other views, so the layout must contain it.
   */
  @NonNull
  public final PayButton googlePayButton;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final ImageView summaryBack;

  @NonNull
  public final View summaryDivider;

  @NonNull
  public final View summaryDivider1;

  @NonNull
  public final View summaryDivider2;

  @NonNull
  public final View summaryDivider3;

  @NonNull
  public final TextView summaryLocationAddress;

  @NonNull
  public final ImageView summaryLocationIcon;

  @NonNull
  public final TextView summaryLocationTitle;

  @NonNull
  public final TextView summaryPickupDescription;

  @NonNull
  public final ImageView summaryPickupIcon;

  @NonNull
  public final TextView summaryPickupTitle;

  @NonNull
  public final TextView summaryTimeDeliveryDescription;

  @NonNull
  public final ImageView summaryTimeDeliveryIcon;

  @NonNull
  public final TextView summaryTimeDeliveryTitle;

  @NonNull
  public final TextView summaryTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton cartCheckout, @NonNull View cartDivider,
      @NonNull RecyclerView cartPaymentRv, @NonNull TextView cartSubtotalAmount,
      @NonNull TextView cartSubtotalLabel, @NonNull PayButton googlePayButton,
      @NonNull EditText noteEditText, @NonNull ImageView summaryBack, @NonNull View summaryDivider,
      @NonNull View summaryDivider1, @NonNull View summaryDivider2, @NonNull View summaryDivider3,
      @NonNull TextView summaryLocationAddress, @NonNull ImageView summaryLocationIcon,
      @NonNull TextView summaryLocationTitle, @NonNull TextView summaryPickupDescription,
      @NonNull ImageView summaryPickupIcon, @NonNull TextView summaryPickupTitle,
      @NonNull TextView summaryTimeDeliveryDescription, @NonNull ImageView summaryTimeDeliveryIcon,
      @NonNull TextView summaryTimeDeliveryTitle, @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.cartCheckout = cartCheckout;
    this.cartDivider = cartDivider;
    this.cartPaymentRv = cartPaymentRv;
    this.cartSubtotalAmount = cartSubtotalAmount;
    this.cartSubtotalLabel = cartSubtotalLabel;
    this.googlePayButton = googlePayButton;
    this.noteEditText = noteEditText;
    this.summaryBack = summaryBack;
    this.summaryDivider = summaryDivider;
    this.summaryDivider1 = summaryDivider1;
    this.summaryDivider2 = summaryDivider2;
    this.summaryDivider3 = summaryDivider3;
    this.summaryLocationAddress = summaryLocationAddress;
    this.summaryLocationIcon = summaryLocationIcon;
    this.summaryLocationTitle = summaryLocationTitle;
    this.summaryPickupDescription = summaryPickupDescription;
    this.summaryPickupIcon = summaryPickupIcon;
    this.summaryPickupTitle = summaryPickupTitle;
    this.summaryTimeDeliveryDescription = summaryTimeDeliveryDescription;
    this.summaryTimeDeliveryIcon = summaryTimeDeliveryIcon;
    this.summaryTimeDeliveryTitle = summaryTimeDeliveryTitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, so the root's XML layout params are not applied and the
   * tree stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
   * it receives the root through addView.
   */
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that inflate returns the layout's
    // own root rather than the parent; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID in a fixed order and builds the binding from
   * the results; works on any tree inflated from this layout, not only one made by inflate.
   */
  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks to the code after it, skipping
    // the return, and the remaining lookups are never tried.
    missingId: {
      id = R.id.cart_checkout;
      // findChildViewById searches under rootView and returns null when no view has this ID, which
      // is the one failure each check below tests for.
      LoadingButton cartCheckout = ViewBindings.findChildViewById(rootView, id);
      if (cartCheckout == null) {
        break missingId;
      }

      id = R.id.cart_divider;
      View cartDivider = ViewBindings.findChildViewById(rootView, id);
      if (cartDivider == null) {
        break missingId;
      }

      id = R.id.cart_payment_rv;
      RecyclerView cartPaymentRv = ViewBindings.findChildViewById(rootView, id);
      if (cartPaymentRv == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_amount;
      TextView cartSubtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalAmount == null) {
        break missingId;
      }

      id = R.id.cart_subtotal_label;
      TextView cartSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (cartSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.google_pay_button;
      PayButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.note_editText;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.summary_back;
      ImageView summaryBack = ViewBindings.findChildViewById(rootView, id);
      if (summaryBack == null) {
        break missingId;
      }

      id = R.id.summary_divider;
      View summaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryDivider == null) {
        break missingId;
      }

      id = R.id.summary_divider_1;
      View summaryDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (summaryDivider1 == null) {
        break missingId;
      }

      id = R.id.summary_divider_2;
      View summaryDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (summaryDivider2 == null) {
        break missingId;
      }

      id = R.id.summary_divider_3;
      View summaryDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (summaryDivider3 == null) {
        break missingId;
      }

      id = R.id.summary_location_address;
      TextView summaryLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (summaryLocationAddress == null) {
        break missingId;
      }

      id = R.id.summary_location_icon;
      ImageView summaryLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryLocationIcon == null) {
        break missingId;
      }

      id = R.id.summary_location_title;
      TextView summaryLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryLocationTitle == null) {
        break missingId;
      }

      id = R.id.summary_pickup_description;
      TextView summaryPickupDescription = ViewBindings.findChildViewById(rootView, id);
      if (summaryPickupDescription == null) {
        break missingId;
      }

      id = R.id.summary_pickup_icon;
      ImageView summaryPickupIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryPickupIcon == null) {
        break missingId;
      }

      id = R.id.summary_pickup_title;
      TextView summaryPickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryPickupTitle == null) {
        break missingId;
      }

      id = R.id.summary_time_delivery_description;
      TextView summaryTimeDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (summaryTimeDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.summary_time_delivery_icon;
      ImageView summaryTimeDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryTimeDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.summary_time_delivery_title;
      TextView summaryTimeDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTimeDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentOrderSummaryBinding((ConstraintLayout) rootView, cartCheckout, cartDivider,
          cartPaymentRv, cartSubtotalAmount, cartSubtotalLabel, googlePayButton, noteEditText,
          summaryBack, summaryDivider, summaryDivider1, summaryDivider2, summaryDivider3,
          summaryLocationAddress, summaryLocationIcon, summaryLocationTitle,
          summaryPickupDescription, summaryPickupIcon, summaryPickupTitle,
          summaryTimeDeliveryDescription, summaryTimeDeliveryIcon, summaryTimeDeliveryTitle,
          summaryTitle);
    }
    // Turns the numeric ID into its full resource name for the message; for example, if
    // cart_checkout and cart_divider are found but cart_payment_rv is not, id still equals
    // R.id.cart_payment_rv here and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, a tree lacking one of these views fails when it is bound rather than
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
