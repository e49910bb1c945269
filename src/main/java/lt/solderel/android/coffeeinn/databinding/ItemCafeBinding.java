/*
 * Holds typed references to the five views of the item_cafe layout under a RelativeLayout root.
 * inflate builds the tree, and bind resolves the two images and three texts in a fixed order. The
 * result is either a binding with all five non-null or a NullPointerException naming the first ID
 * that was not found.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ItemCafeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCafeAddress;

  @NonNull
  public final ImageView itemCafeChevron;

  @NonNull
  public final TextView itemCafeDistance;

  @NonNull
  public final ImageView itemCafePin;

  @NonNull
  public final TextView itemCafeTitle;

  private ItemCafeBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemCafeAddress,
      @NonNull ImageView itemCafeChevron, @NonNull TextView itemCafeDistance,
      @NonNull ImageView itemCafePin, @NonNull TextView itemCafeTitle) {
    this.rootView = rootView;
    this.itemCafeAddress = itemCafeAddress;
    this.itemCafeChevron = itemCafeChevron;
    this.itemCafeDistance = itemCafeDistance;
    this.itemCafePin = itemCafePin;
    this.itemCafeTitle = itemCafeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCafeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only shapes the layout parameters here. Attaching happens only through
    // addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cafe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCafeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order decides what is reported. For example, if item_cafe_distance were absent, the third
    // step sets id to that ID, and the break skips the pin and title lookups, so only that one is
    // named.
    missingId: {
      id = R.id.item_cafe_address;
      // findChildViewById searches only the children of rootView and their descendants; an ID
      // carried by rootView itself is not matched.
      TextView itemCafeAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemCafeAddress == null) {
        break missingId;
      }

      id = R.id.item_cafe_chevron;
      ImageView itemCafeChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemCafeChevron == null) {
        break missingId;
      }

      id = R.id.item_cafe_distance;
      TextView itemCafeDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemCafeDistance == null) {
        break missingId;
      }

      id = R.id.item_cafe_pin;
      ImageView itemCafePin = ViewBindings.findChildViewById(rootView, id);
      if (itemCafePin == null) {
        break missingId;
      }

      id = R.id.item_cafe_title;
      TextView itemCafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCafeTitle == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new ItemCafeBinding((RelativeLayout) rootView, itemCafeAddress, itemCafeChevron,
          itemCafeDistance, itemCafePin, itemCafeTitle);
    }
    // Reached only through a break, with id holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
