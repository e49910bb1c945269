/*
 * Binds one item_order_history row laid out in a ConstraintLayout, exposing its address, date,
 * price and status texts and a divider view. Callers can inflate the layout, optionally attaching
 * it to a parent, or pass an already inflated root to bind. Both paths end in the same lookup
 * chain, which either returns a complete binding or throws.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderDate;

  /**
   * Typed only as View, so any widget carrying the order_divider id satisfies this field.
   */
  @NonNull
  public final View orderDivider;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderStatus;

  private ItemOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderAddress, @NonNull TextView orderDate, @NonNull View orderDivider,
      @NonNull TextView orderPrice, @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.orderAddress = orderAddress;
    this.orderDate = orderDate;
    this.orderDivider = orderDivider;
    this.orderPrice = orderPrice;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_history, parent, false);
    if (attachToParent) {
      // Runs after inflation so the returned root is the row itself; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run from address through status. The first null breaks out with id still set to
    // that view's id; for example, a missing order_price skips the order_status check.
    missingId: {
      id = R.id.order_address;
      TextView orderAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_divider;
      View orderDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDivider == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      return new ItemOrderHistoryBinding((ConstraintLayout) rootView, orderAddress, orderDate,
          orderDivider, orderPrice, orderStatus);
    }
    // Reached only by a break, so id is always one that was just looked up and found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
