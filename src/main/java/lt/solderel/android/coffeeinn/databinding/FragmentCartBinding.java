/*
 * Binds the cart screen: back image, checkout and order-more LoadingButtons, a RecyclerView of
 * products inside a NestedScrollView, subtotal texts, a title, a divider and a nested remove-item
 * dialog. inflate delegates to bind, which looks up each required view in order and throws at the
 * first one that is absent. For the nested dialog it finds the included root view and passes it to
 * DialogRemoveItemBinding.bind. The child binding is stored rather than a raw View, so callers
 * reach the dialog's own fields through removeDialog.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cartBack;

  @NonNull
  public final LoadingButton cartCheckout;

  /**
   * This container is a ConstraintLayout separate from the root ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout cartCheckoutContainer;

  @NonNull
  public final View cartDivider;

  @NonNull
  public final LoadingButton cartOrderMore;

  @NonNull
  public final RecyclerView cartProducts;

  @NonNull
  public final TextView cartSubtotalAmount;

  @NonNull
  public final TextView cartSubtotalLabel;

  @NonNull
  public final TextView cartTitle;

  @NonNull
  public final NestedScrollView productContainer;

  /**
   * Holds a whole child binding, not a view, built from the included layout found under the
   * removeDialog ID.
   */
  @NonNull
  public final DialogRemoveItemBinding removeDialog;

  private FragmentCartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cartBack,
      @NonNull LoadingButton cartCheckout, @NonNull ConstraintLayout cartCheckoutContainer,
      @NonNull View cartDivider, @NonNull LoadingButton cartOrderMore,
      @NonNull RecyclerView cartProducts, @NonNull TextView cartSubtotalAmount,
      @NonNull TextView cartSubtotalLabel, @NonNull TextView cartTitle,
      @NonNull NestedScrollView productContainer, @NonNull DialogRemoveItemBinding removeDialog) {
    this.rootView = rootView;
    this.cartBack = cartBack;
    this.cartCheckout = cartCheckout;
    this.cartCheckoutContainer = cartCheckoutContainer;
    this.cartDivider = cartDivider;
    this.cartOrderMore = cartOrderMore;
    this.cartProducts = cartProducts;
    this.cartSubtotalAmount = cartSubtotalAmount;
    this.cartSubtotalLabel = cartSubtotalLabel;
    this.cartTitle = cartTitle;
    this.productContainer = productContainer;
    this.removeDialog = removeDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView does it, and with a null parent and
    // attachToParent true that call throws.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // Each required view is searched for after id is set to its ID, so the error path below knows
    // which one was not found.
    missingId: {
      id = R.id.cart_back;
      ImageView cartBack = ViewBindings.findChildViewById(rootView, id);
      if (cartBack == null) {
        break missingId;
      }

      id = R.id.cart_checkout;
      LoadingButton cartCheckout = ViewBindings.findChildViewById(rootView, id);
      if (cartCheckout == null) {
        break missingId;
      }

      id = R.id.cart_checkout_container;
      ConstraintLayout cartCheckoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartCheckoutContainer == null) {
        break missingId;
      }

      id = R.id.cart_divider;
      View cartDivider = ViewBindings.findChildViewById(rootView, id);
      if (cartDivider == null) {
        break missingId;
      }

      id = R.id.cart_order_more;
      LoadingButton cartOrderMore = ViewBindings.findChildViewById(rootView, id);
      if (cartOrderMore == null) {
        break missingId;
      }

      id = R.id.cart_products;
      // cartProducts is searched for within rootView like the other views, even though in the
      // layout it may sit inside productContainer.
      RecyclerView cartProducts = ViewBindings.findChildViewById(rootView, id);
      if (cartProducts == null) {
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

      id = R.id.cart_title;
      TextView cartTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartTitle == null) {
        break missingId;
      }

      // The scroll container is checked after cartProducts, so a layout missing both reports
      // cart_products.
      id = R.id.product_container;
      NestedScrollView productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.removeDialog;
      // This lookup asks only for a View, so the type of the included layout's root does not
      // matter at this step.
      View removeDialog = ViewBindings.findChildViewById(rootView, id);
      if (removeDialog == null) {
        break missingId;
      }
      // Binding the nested dialog happens after its root view is confirmed present, so a null is
      // never passed to DialogRemoveItemBinding.bind.
      DialogRemoveItemBinding binding_removeDialog = DialogRemoveItemBinding.bind(removeDialog);

      // Uses the child binding instead of the raw view and casts the root to ConstraintLayout,
      // which throws a ClassCastException for any other root type.
      return new FragmentCartBinding((ConstraintLayout) rootView, cartBack, cartCheckout,
          cartCheckoutContainer, cartDivider, cartOrderMore, cartProducts, cartSubtotalAmount,
          cartSubtotalLabel, cartTitle, productContainer, binding_removeDialog);
    }
    // Reached only through a break, so the named ID is the first one in lookup order that was not
    // found, for example "<package>:id/cart_checkout" when only the checkout button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
