/*
 * Wraps the activity_list layout's RelativeLayout root and its four required children as final
 * public fields: two ImageViews, one TextView and a RecyclerView. Construction goes only through
 * bind, reached either directly with an inflated root or through either inflate overload. bind
 * refuses to build an instance unless all four children are found.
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

public final class ActivityListBinding implements ViewBinding {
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
   * Every argument arrives already null-checked by bind, so the fields hold these views for as
   * long as this binding lives.
   */
  private ActivityListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBean,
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

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false; the
   * caller must add getRoot to a container itself.
   */
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout fails with ClassCastException at the final cast, after all
   * four lookups have succeeded.
   */
  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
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

      return new ActivityListBinding((RelativeLayout) rootView, imageBean, imageEmpty,
          imageEmptyText, recycler);
    }
    // Example: a layout missing only the recycler passes the first three checks, leaves id set to
    // R.id.recycler, and fails here with that resource's full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
