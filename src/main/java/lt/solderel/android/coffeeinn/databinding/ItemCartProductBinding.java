/*
 * Holds typed references to the nine views of the item_cart_product layout under a
 * ConstraintLayout root, among them a CardView and an ImageView found by separate lookups. inflate
 * builds the view tree and passes its root to bind. bind looks up the nine views in field order
 * and either returns a binding whose fields are all non-null or throws NullPointerException naming
 * the first missing ID. The binding stores the views and keeps no other state.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.CounterView;

public final class ItemCartProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cartDivider;

  @NonNull
  public final TextView cartProductChange;

  @NonNull
  public final CounterView cartProductCounter;

  @NonNull
  public final TextView cartProductDescription;

  @NonNull
  public final ImageView cartProductImage;

  @NonNull
  public final CardView cartProductImageContainer;

  @NonNull
  public final TextView cartProductPrice;

  @NonNull
  public final TextView cartProductRemove;

  @NonNull
  public final TextView cartProductTitle;

  private ItemCartProductBinding(@NonNull ConstraintLayout rootView, @NonNull View cartDivider,
      @NonNull TextView cartProductChange, @NonNull CounterView cartProductCounter,
      @NonNull TextView cartProductDescription, @NonNull ImageView cartProductImage,
      @NonNull CardView cartProductImageContainer, @NonNull TextView cartProductPrice,
      @NonNull TextView cartProductRemove, @NonNull TextView cartProductTitle) {
    this.rootView = rootView;
    this.cartDivider = cartDivider;
    this.cartProductChange = cartProductChange;
    this.cartProductCounter = cartProductCounter;
    this.cartProductDescription = cartProductDescription;
    this.cartProductImage = cartProductImage;
    this.cartProductImageContainer = cartProductImageContainer;
    this.cartProductPrice = cartProductPrice;
    this.cartProductRemove = cartProductRemove;
    this.cartProductTitle = cartProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root gets no container layout parameters
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters for that
    // container without adding the view to it.
    View root = inflater.inflate(R.layout.item_cart_product, parent, false);
    // The explicit addView is the only place the root is attached; calling with attachToParent
    // true and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which ID is reported. For example, with cart_product_price and
    // cart_product_title both missing, the price lookup fails first, id keeps its ID, and the
    // title is never searched.
    missingId: {
      id = R.id.cart_divider;
      // findChildViewById walks the descendants of rootView; an ID found only on rootView itself
      // counts as missing, and a root that is not a ViewGroup fails on the first ID.
      View cartDivider = ViewBindings.findChildViewById(rootView, id);
      if (cartDivider == null) {
        break missingId;
      }

      id = R.id.cart_product_change;
      TextView cartProductChange = ViewBindings.findChildViewById(rootView, id);
      if (cartProductChange == null) {
        break missingId;
      }

      id = R.id.cart_product_counter;
      CounterView cartProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (cartProductCounter == null) {
        break missingId;
      }

      id = R.id.cart_product_description;
      TextView cartProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (cartProductDescription == null) {
        break missingId;
      }

      id = R.id.cart_product_image;
      ImageView cartProductImage = ViewBindings.findChildViewById(rootView, id);
      if (cartProductImage == null) {
        break missingId;
      }

      id = R.id.cart_product_image_container;
      CardView cartProductImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartProductImageContainer == null) {
        break missingId;
      }

      id = R.id.cart_product_price;
      TextView cartProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartProductPrice == null) {
        break missingId;
      }

      id = R.id.cart_product_remove;
      TextView cartProductRemove = ViewBindings.findChildViewById(rootView, id);
      if (cartProductRemove == null) {
        break missingId;
      }

      id = R.id.cart_product_title;
      TextView cartProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartProductTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast still requires the root to be a
      // ConstraintLayout.
      return new ItemCartProductBinding((ConstraintLayout) rootView, cartDivider, cartProductChange,
          cartProductCounter, cartProductDescription, cartProductImage, cartProductImageContainer,
          cartProductPrice, cartProductRemove, cartProductTitle);
    }
    // getResourceName yields the full resource name, so the message shows the ID as written in the
    // layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
