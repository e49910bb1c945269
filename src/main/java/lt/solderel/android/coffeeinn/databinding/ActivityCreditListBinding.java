/*
 * Holds typed references to the views of the activity_credit_list layout, so callers can reach
 * them without looking them up by ID. Either inflate overload turns the layout resource into a
 * view tree and passes its root to bind. bind finds each required child, fails fast on the first
 * one that is absent, and only then builds an instance through the private constructor. Every
 * field is final and set once, so a binding always points at one fixed view tree.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ActivityCreditListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which hands callers the root already typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBean;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final TextView imageEmptyText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what backs
   * the NonNull marks on the fields.
   */
  private ActivityCreditListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBean,
      @NonNull ImageView imageEmpty, @NonNull TextView imageEmptyText,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.imageBean = imageBean;
    this.imageEmpty = imageEmpty;
    this.imageEmptyText = imageEmptyText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout parameters
    // without attaching it. Attaching, if asked for, happens on the next line and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_credit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.image_bean;
      ImageView imageBean = ViewBindings.findChildViewById(rootView, id);
      if (imageBean == null) {
        break missingId;
      }

      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.image_empty_text;
      TextView imageEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptyText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityCreditListBinding((RelativeLayout) rootView, imageBean, imageEmpty,
          imageEmptyText, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
