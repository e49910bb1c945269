/*
 * Binds one item_product_category row under a ConstraintLayout root, giving typed access to a
 * chevron image, a category image, a CardView container, a title text and a divider. bind checks
 * the five children in turn and builds the instance only when every one exists. inflate just
 * creates the layout and defers to bind.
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

public final class ItemProductCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryChevron;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final CardView categoryImageContainer;

  @NonNull
  public final TextView categoryTitle;

  /**
   * The same R.id.divider also names the divider in ItemProductBinding. The search is scoped to
   * this row's root, so the two never mix.
   */
  @NonNull
  public final View divider;

  private ItemProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryChevron, @NonNull ImageView categoryImage,
      @NonNull CardView categoryImageContainer, @NonNull TextView categoryTitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.categoryChevron = categoryChevron;
    this.categoryImage = categoryImage;
    this.categoryImageContainer = categoryImageContainer;
    this.categoryTitle = categoryTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here. Attachment happens separately
    // via addView, so bind receives the item root.
    View root = inflater.inflate(R.layout.item_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run chevron, image, container, title, divider. With category_title absent, id keeps
    // that value, the divider is never checked, and the error names category_title.
    missingId: {
      id = R.id.category_chevron;
      ImageView categoryChevron = ViewBindings.findChildViewById(rootView, id);
      if (categoryChevron == null) {
        break missingId;
      }

      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_image_container;
      CardView categoryImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageContainer == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // After all five lookups pass, the root is cast to ConstraintLayout, throwing
      // ClassCastException for any other root type.
      return new ItemProductCategoryBinding((ConstraintLayout) rootView, categoryChevron,
          categoryImage, categoryImageContainer, categoryTitle, divider);
    }
    // Only a break reaches here, so the name always matches a view that was looked up and found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
