/*
 * Binds the fragment_order layout, a ConstraintLayout root that holds a single
 * FragmentContainerView. inflate builds the tree and hands its root to bind, which looks up the
 * container and returns a binding only when it exists, throwing with the id's resource name
 * otherwise.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container view that fragments can be placed into; this class only locates it and adds no
   * fragments itself.
   */
  @NonNull
  public final FragmentContainerView orderNavFragment;

  private FragmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView orderNavFragment) {
    this.rootView = rootView;
    this.orderNavFragment = orderNavFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added with
   * parent.addView after inflating with attachment off.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The assignment to id happens before the lookup runs, so a null result leaves it ready for
      // the message after the block.
      FragmentContainerView orderNavFragment = ViewBindings.findChildViewById(rootView, id = R.id.order_nav_fragment);
      if (orderNavFragment == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root passed to bind is of
      // another class.
      return new FragmentOrderBinding((ConstraintLayout) rootView, orderNavFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
