/*
 * Binds the product-list layout (R.layout.fragment_products) to five typed fields: a category
 * title, the product RecyclerView, a search EditText with its cancel text, and a no-results text.
 * inflate funnels into bind, which resolves each id under the root in order and throws a
 * NullPointerException naming the first one not found. Only when all five are present does the
 * private constructor run, and getRoot then returns the root that bind was given.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productsCategoryTitle;

  @NonNull
  public final RecyclerView productsRv;

  /**
   * Typed as EditText, so bind throws ClassCastException if the layout places a non-EditText view
   * under products_search_bar.
   */
  @NonNull
  public final EditText productsSearchBar;

  @NonNull
  public final TextView productsSearchCancel;

  @NonNull
  public final TextView searchNoResults;

  /**
   * Reachable only from bind, after all five lookups succeeded.
   */
  private FragmentProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productsCategoryTitle, @NonNull RecyclerView productsRv,
      @NonNull EditText productsSearchBar, @NonNull TextView productsSearchCancel,
      @NonNull TextView searchNoResults) {
    this.rootView = rootView;
    this.productsCategoryTitle = productsCategoryTitle;
    this.productsRv = productsRv;
    this.productsSearchBar = productsSearchBar;
    this.productsSearchCancel = productsSearchCancel;
    this.searchNoResults = searchNoResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent only lends
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    // Attaching happens here when asked, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id still holding the id just tried.
    missingId: {
      id = R.id.products_category_title;
      TextView productsCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (productsCategoryTitle == null) {
        break missingId;
      }

      id = R.id.products_rv;
      RecyclerView productsRv = ViewBindings.findChildViewById(rootView, id);
      if (productsRv == null) {
        break missingId;
      }

      id = R.id.products_search_bar;
      EditText productsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (productsSearchBar == null) {
        break missingId;
      }

      id = R.id.products_search_cancel;
      TextView productsSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (productsSearchCancel == null) {
        break missingId;
      }

      // search_no_results is also an id name in the search layout; each bind searches only its own
      // rootView, so the two never mix.
      id = R.id.search_no_results;
      TextView searchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResults == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentProductsBinding((ConstraintLayout) rootView, productsCategoryTitle,
          productsRv, productsSearchBar, productsSearchCancel, searchNoResults);
    }
    // If products_rv is the first view missing, the message ends with id/products_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
