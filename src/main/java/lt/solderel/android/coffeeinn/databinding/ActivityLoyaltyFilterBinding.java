/*
 * Turns the activity_loyalty_filter layout into an object with typed handles on its LinearLayout
 * root and seven required children. These are a LoadingButton, two RelativeLayout containers and
 * four TextViews split between a from side and a to side. Instances come only from bind, which the
 * inflate overloads call after inflating; bind looks up the children in a fixed order and throws
 * at the first one missing. Fields are final, so each binding refers to one view tree for its
 * lifetime.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class ActivityLoyaltyFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton filterButton;

  @NonNull
  public final RelativeLayout filterFrom;

  @NonNull
  public final TextView filterFromLabel;

  @NonNull
  public final TextView filterFromText;

  @NonNull
  public final RelativeLayout filterTo;

  @NonNull
  public final TextView filterToLabel;

  @NonNull
  public final TextView filterToText;

  /**
   * Called only from bind, once all seven lookups have returned views, which keeps every field
   * non-null.
   */
  private ActivityLoyaltyFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton filterButton, @NonNull RelativeLayout filterFrom,
      @NonNull TextView filterFromLabel, @NonNull TextView filterFromText,
      @NonNull RelativeLayout filterTo, @NonNull TextView filterToLabel,
      @NonNull TextView filterToText) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterFrom = filterFrom;
    this.filterFromLabel = filterFromLabel;
    this.filterFromText = filterFromText;
    this.filterTo = filterTo;
    this.filterToLabel = filterToLabel;
    this.filterToText = filterToText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller is responsible for placing getRoot
   * into the view hierarchy.
   */
  @NonNull
  public static ActivityLoyaltyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because the last argument is false. When attachToParent is
    // true, the addView below attaches instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loyalty_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent child. Fails with ClassCastException
   * when the root is not a LinearLayout or a child's type differs from its field's type.
   */
  @NonNull
  public static ActivityLoyaltyFilterBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.filter_button;
      LoadingButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_from;
      RelativeLayout filterFrom = ViewBindings.findChildViewById(rootView, id);
      if (filterFrom == null) {
        break missingId;
      }

      id = R.id.filter_from_label;
      TextView filterFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterFromLabel == null) {
        break missingId;
      }

      id = R.id.filter_from_text;
      TextView filterFromText = ViewBindings.findChildViewById(rootView, id);
      if (filterFromText == null) {
        break missingId;
      }

      id = R.id.filter_to;
      RelativeLayout filterTo = ViewBindings.findChildViewById(rootView, id);
      if (filterTo == null) {
        break missingId;
      }

      id = R.id.filter_to_label;
      TextView filterToLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterToLabel == null) {
        break missingId;
      }

      id = R.id.filter_to_text;
      TextView filterToText = ViewBindings.findChildViewById(rootView, id);
      if (filterToText == null) {
        break missingId;
      }

      return new ActivityLoyaltyFilterBinding((LinearLayout) rootView, filterButton, filterFrom,
          filterFromLabel, filterFromText, filterTo, filterToLabel, filterToText);
    }
    // Example: with filter_to missing, the first four checks pass, id ends as R.id.filter_to, and
    // the thrown message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
