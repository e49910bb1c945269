/*
 * Holds typed references into the shimmer placeholder row built from item_shimmer: a chevron
 * image, a title text, a divider and the shimmer container. inflate builds the view tree and
 * passes it to bind. bind finds the three children by id and treats the root itself as the
 * container. If a required child is absent, bind throws NullPointerException naming its resource
 * id.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import lt.solderel.android.coffeeinn.R;

/**
 * A view binding class for the layout: res/layout/item_shimmer.xml.
 * <p>
 * Provides direct references to the views that have an id in the corresponding layout.
 */
public final class ItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView categoryChevron;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final View divider;

  /**
   * Not looked up by id: it is the root view cast to ShimmerFrameLayout, so the binding exposes
   * the root under two names.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  private ItemShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView categoryChevron, @NonNull TextView categoryTitle, @NonNull View divider,
      @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.categoryChevron = categoryChevron;
    this.categoryTitle = categoryTitle;
    this.divider = divider;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_chevron;
      ImageView categoryChevron = ViewBindings.findChildViewById(rootView, id);
      if (categoryChevron == null) {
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

      // The cast throws ClassCastException if the root is not a ShimmerFrameLayout. It runs only
      // after all three children were found, so a missing child is reported first.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      return new ItemShimmerBinding((ShimmerFrameLayout) rootView, categoryChevron, categoryTitle,
          divider, shimmerContainer);
    }
    // Reached only by a break, so id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
