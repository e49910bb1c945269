/*
 * Binds the loading_button layout, whose views go straight into a caller's container rather than
 * under a root of their own: a cart-quantity text, an icon, a ColoredProgressBar and a label text.
 * inflate adds the layout's content to the given parent and then binds that parent, so getRoot
 * returns the caller's container. bind can also be used on a container that already holds these
 * views. It throws NullPointerException naming the first one not found.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.ColoredProgressBar;

/**
 * A view binding class for the layout: res/layout/loading_button.xml.
 * <p>
 * Provides direct references to the views that have an id in the corresponding layout.
 */
public final class LoadingButtonBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container is passed in, and no cast is applied
   * to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView loadingButtonCartQuantity;

  @NonNull
  public final ImageView loadingButtonIcon;

  @NonNull
  public final ColoredProgressBar loadingButtonProgress;

  @NonNull
  public final TextView loadingButtonText;

  private LoadingButtonBinding(@NonNull View rootView,
      @NonNull TextView loadingButtonCartQuantity, @NonNull ImageView loadingButtonIcon,
      @NonNull ColoredProgressBar loadingButtonProgress, @NonNull TextView loadingButtonText) {
    this.rootView = rootView;
    this.loadingButtonCartQuantity = loadingButtonCartQuantity;
    this.loadingButtonIcon = loadingButtonIcon;
    this.loadingButtonProgress = loadingButtonProgress;
    this.loadingButtonText = loadingButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and it needs a parent: the views are attached to it, and
   * the parent becomes the binding's root.
   */
  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a message naming it, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so no
    // separate addView is needed and the returned view is not used.
    inflater.inflate(R.layout.loading_button, parent);
    // The parent is bound, not the inflated view, so the lookups search under the parent and the
    // binding's root is the parent.
    return bind(parent);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The checks run in the order cart quantity, icon, progress, text, and the first absent id is
    // the one reported.
    missingId: {
      id = R.id.loading_button_cart_quantity;
      TextView loadingButtonCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (loadingButtonCartQuantity == null) {
        break missingId;
      }

      id = R.id.loading_button_icon;
      ImageView loadingButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingButtonIcon == null) {
        break missingId;
      }

      id = R.id.loading_button_progress;
      ColoredProgressBar loadingButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingButtonProgress == null) {
        break missingId;
      }

      id = R.id.loading_button_text;
      TextView loadingButtonText = ViewBindings.findChildViewById(rootView, id);
      if (loadingButtonText == null) {
        break missingId;
      }

      return new LoadingButtonBinding(rootView, loadingButtonCartQuantity, loadingButtonIcon,
          loadingButtonProgress, loadingButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
