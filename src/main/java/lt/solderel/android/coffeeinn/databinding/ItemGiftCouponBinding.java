/*
 * Holds the four TextViews of the item_gift_coupon layout beneath a RelativeLayout root. Inflating
 * and binding both end in bind, which requires every TextView and throws naming the first one it
 * cannot find. Three of its ids (label, name, title) are also used by ItemGiftBinding. Each
 * binding searches only inside its own root, so the same id maps to whichever view that layout
 * contains.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ItemGiftCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemGiftLabel;

  @NonNull
  public final TextView itemGiftName;

  @NonNull
  public final TextView itemGiftTitle;

  @NonNull
  public final TextView itemGiftValid;

  /**
   * The four TextViews arrive in the same order bind resolves them. Reordering these parameters
   * without changing the call in bind would silently swap which TextView each field refers to.
   */
  private ItemGiftCouponBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemGiftLabel,
      @NonNull TextView itemGiftName, @NonNull TextView itemGiftTitle,
      @NonNull TextView itemGiftValid) {
    this.rootView = rootView;
    this.itemGiftLabel = itemGiftLabel;
    this.itemGiftName = itemGiftName;
    this.itemGiftTitle = itemGiftTitle;
    this.itemGiftValid = itemGiftValid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater. That keeps the
    // parent's layout parameters, but with the flag true it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCouponBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The lookups run label, name, title, valid. When more than one view is missing, the exception
    // reports only the earliest in that order.
    missingId: {
      id = R.id.item_gift_label;
      TextView itemGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftLabel == null) {
        break missingId;
      }

      id = R.id.item_gift_name;
      TextView itemGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftName == null) {
        break missingId;
      }

      id = R.id.item_gift_title;
      TextView itemGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTitle == null) {
        break missingId;
      }

      id = R.id.item_gift_valid;
      TextView itemGiftValid = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftValid == null) {
        break missingId;
      }

      return new ItemGiftCouponBinding((RelativeLayout) rootView, itemGiftLabel, itemGiftName,
          itemGiftTitle, itemGiftValid);
    }
    // Reached only through a break, with id holding the view that was not found. Its resource name
    // forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
