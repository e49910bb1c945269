/*
 * Wraps the item_drink layout: an ImageView and a TextView under a ConstraintLayout root. Both
 * inflate overloads funnel into bind, which requires both children and throws naming the first one
 * it cannot find.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ItemDrinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDrinkIcon;

  @NonNull
  public final TextView itemDrinkName;

  private ItemDrinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemDrinkIcon,
      @NonNull TextView itemDrinkName) {
    this.rootView = rootView;
    this.itemDrinkIcon = itemDrinkIcon;
    this.itemDrinkName = itemDrinkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is not attached during inflation, only when the flag asks for it, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrinkBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The icon is checked before the name. If both are absent, the message names item_drink_icon,
    // because the first failed lookup breaks out at once.
    missingId: {
      id = R.id.item_drink_icon;
      ImageView itemDrinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDrinkIcon == null) {
        break missingId;
      }

      id = R.id.item_drink_name;
      TextView itemDrinkName = ViewBindings.findChildViewById(rootView, id);
      if (itemDrinkName == null) {
        break missingId;
      }

      // Reached only when both children were found. A root that is not a ConstraintLayout causes a
      // ClassCastException here.
      return new ItemDrinkBinding((ConstraintLayout) rootView, itemDrinkIcon, itemDrinkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
