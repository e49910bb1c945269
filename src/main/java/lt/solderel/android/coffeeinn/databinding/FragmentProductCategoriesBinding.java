/*
 * Binds the shop-and-categories layout (R.layout.fragment_product_categories) to eight typed
 * fields: a go-to-cart LoadingButton, the category RecyclerView, a divider, and the shop title,
 * address and change-button texts with their shimmer placeholders. Each inflate overload inflates
 * the layout and passes its root to bind. bind finds each child by id in order and throws on the
 * first one missing. Only a fully resolved set reaches the private constructor, which stores the
 * views unchanged.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class FragmentProductCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton categoriesGoToCart;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final ShimmerFrameLayout shopAddressShimmer;

  @NonNull
  public final TextView shopChangeButton;

  @NonNull
  public final TextView shopTitle;

  @NonNull
  public final ShimmerFrameLayout shopTitleShimmer;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private FragmentProductCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton categoriesGoToCart, @NonNull RecyclerView categoriesList,
      @NonNull View divider, @NonNull TextView shopAddress,
      @NonNull ShimmerFrameLayout shopAddressShimmer, @NonNull TextView shopChangeButton,
      @NonNull TextView shopTitle, @NonNull ShimmerFrameLayout shopTitleShimmer) {
    this.rootView = rootView;
    this.categoriesGoToCart = categoriesGoToCart;
    this.categoriesList = categoriesList;
    this.divider = divider;
    this.shopAddress = shopAddress;
    this.shopAddressShimmer = shopAddressShimmer;
    this.shopChangeButton = shopChangeButton;
    this.shopTitle = shopTitle;
    this.shopTitleShimmer = shopTitleShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied and the caller must
    // attach the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_product_categories, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCategoriesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it still identifies the missing view
    // for the message below.
    int id;
    // A failed lookup breaks to the error code after this block; a full set of views returns from
    // inside it.
    missingId: {
      id = R.id.categories_go_to_cart;
      LoadingButton categoriesGoToCart = ViewBindings.findChildViewById(rootView, id);
      if (categoriesGoToCart == null) {
        break missingId;
      }

      id = R.id.categories_list;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      // R.id.divider is a plain id name that other layouts may reuse, but the lookup searches only
      // under this rootView, so a view with the same id elsewhere is never picked up.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shop_address;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_address_shimmer;
      ShimmerFrameLayout shopAddressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressShimmer == null) {
        break missingId;
      }

      id = R.id.shop_change_button;
      TextView shopChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (shopChangeButton == null) {
        break missingId;
      }

      id = R.id.shop_title;
      TextView shopTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }

      id = R.id.shop_title_shimmer;
      ShimmerFrameLayout shopTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (shopTitleShimmer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentProductCategoriesBinding((ConstraintLayout) rootView, categoriesGoToCart,
          categoriesList, divider, shopAddress, shopAddressShimmer, shopChangeButton, shopTitle,
          shopTitleShimmer);
    }
    // For example, if shop_change_button is the first view absent, the message ends with
    // id/shop_change_button and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
