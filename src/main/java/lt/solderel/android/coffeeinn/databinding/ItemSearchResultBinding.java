/*
 * Wraps one inflated search-result row and holds typed references to its divider, address text,
 * chevron image and distance text, so callers need no findViewById calls. Either inflate overload
 * builds the view tree from item_search_result and hands it to bind, which finds each required
 * child by id and then builds the binding. bind can also be called directly on a view inflated
 * elsewhere. The references are final and set once, so a binding stays tied to the one view tree
 * it was made from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

/**
 * A view binding class for the layout: res/layout/item_search_result.xml.
 * <p>
 * Provides direct references to the views that have an id in the corresponding layout.
 */
public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView resultAddress;

  @NonNull
  public final ImageView resultChevron;

  @NonNull
  public final TextView resultDistance;

  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView resultAddress, @NonNull ImageView resultChevron,
      @NonNull TextView resultDistance) {
    this.rootView = rootView;
    this.divider = divider;
    this.resultAddress = resultAddress;
    this.resultChevron = resultChevron;
    this.resultDistance = resultDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the root,
    // and the addView below decides attachment. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Views are checked in a fixed order, so when several are absent the message names the first
    // one. For example, it names divider ahead of result_distance.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.result_address;
      TextView resultAddress = ViewBindings.findChildViewById(rootView, id);
      if (resultAddress == null) {
        break missingId;
      }

      id = R.id.result_chevron;
      ImageView resultChevron = ViewBindings.findChildViewById(rootView, id);
      if (resultChevron == null) {
        break missingId;
      }

      id = R.id.result_distance;
      TextView resultDistance = ViewBindings.findChildViewById(rootView, id);
      if (resultDistance == null) {
        break missingId;
      }

      return new ItemSearchResultBinding((ConstraintLayout) rootView, divider, resultAddress,
          resultChevron, resultDistance);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, such as
    // lt.solderel.android.coffeeinn:id/result_chevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
