/*
 * Wraps the item_gift_size layout, whose root is itself a Button with no children to look up. bind
 * therefore only checks and casts the root.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lt.solderel.android.coffeeinn.R;

public final class ItemGiftSizeBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemGiftSizeBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftSizeBinding bind(@NonNull View rootView) {
    // There are no child views whose lookup could fail, so the only check is on the root itself. A
    // null root throws here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a Button. The single field
    // is both the root and the only view the binding exposes.
    return new ItemGiftSizeBinding((Button) rootView);
  }
}
