/*
 * Wraps the item_coupon layout, whose CardView root holds a single TextView. Inflating or binding
 * an existing view both go through bind, which fails fast if that TextView is absent.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemCouponValue;

  private ItemCouponBinding(@NonNull CardView rootView, @NonNull TextView itemCouponValue) {
    this.rootView = rootView;
    this.itemCouponValue = itemCouponValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens separately below, so
    // passing true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.item_coupon_value;
      TextView itemCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponValue == null) {
        break missingId;
      }

      // The root is cast to CardView only after the child lookup succeeds. A root of any other
      // type throws ClassCastException.
      return new ItemCouponBinding((CardView) rootView, itemCouponValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
