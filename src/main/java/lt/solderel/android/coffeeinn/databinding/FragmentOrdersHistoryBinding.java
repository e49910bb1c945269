/*
 * Gives typed, non-null access to the five child views of the fragment_orders_history layout.
 * inflate builds the tree and passes its root to bind, which looks up each view by ID and throws,
 * naming the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class FragmentOrdersHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field, so the layout must include it whether or not it is shown.
   */
  @NonNull
  public final TextView orderHistoryNoResults;

  @NonNull
  public final ImageView ordersBack;

  @NonNull
  public final View ordersDivider;

  @NonNull
  public final RecyclerView ordersRv;

  @NonNull
  public final TextView ordersTitle;

  private FragmentOrdersHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderHistoryNoResults, @NonNull ImageView ordersBack,
      @NonNull View ordersDivider, @NonNull RecyclerView ordersRv, @NonNull TextView ordersTitle) {
    this.rootView = rootView;
    this.orderHistoryNoResults = orderHistoryNoResults;
    this.ordersBack = ordersBack;
    this.ordersDivider = ordersDivider;
    this.ordersRv = ordersRv;
    this.ordersTitle = ordersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout's own root is returned, then adds it to parent by hand;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_orders_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first null, leaving id set to that view's ID for
    // the error below.
    missingId: {
      id = R.id.order_history_no_results;
      TextView orderHistoryNoResults = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryNoResults == null) {
        break missingId;
      }

      id = R.id.orders_back;
      ImageView ordersBack = ViewBindings.findChildViewById(rootView, id);
      if (ordersBack == null) {
        break missingId;
      }

      id = R.id.orders_divider;
      View ordersDivider = ViewBindings.findChildViewById(rootView, id);
      if (ordersDivider == null) {
        break missingId;
      }

      id = R.id.orders_rv;
      RecyclerView ordersRv = ViewBindings.findChildViewById(rootView, id);
      if (ordersRv == null) {
        break missingId;
      }

      id = R.id.orders_title;
      TextView ordersTitle = ViewBindings.findChildViewById(rootView, id);
      if (ordersTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; a root that is not a ConstraintLayout
      // fails at this cast.
      return new FragmentOrdersHistoryBinding((ConstraintLayout) rootView, orderHistoryNoResults,
          ordersBack, ordersDivider, ordersRv, ordersTitle);
    }
    // Resolves id to its resource name, so a missing orders_rv, for example, is reported by name
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
