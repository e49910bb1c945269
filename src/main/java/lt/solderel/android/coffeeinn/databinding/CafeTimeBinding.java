/*
 * Binds a row layout that shows a day and its hours: a LinearLayout root with two TextViews.
 * inflate creates the row, optionally adds it to a parent, and hands it to bind. bind resolves
 * both text views before building the binding, or throws naming the first one missing.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class CafeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cafeTimeDay;

  @NonNull
  public final TextView cafeTimeHours;

  private CafeTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView cafeTimeDay,
      @NonNull TextView cafeTimeHours) {
    this.rootView = rootView;
    this.cafeTimeDay = cafeTimeDay;
    this.cafeTimeHours = cafeTimeHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout parameters here. Attaching is done explicitly next, and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cafe_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafeTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so if both views are missing the error names
    // cafe_time_day, the first one checked.
    missingId: {
      TextView cafeTimeDay = ViewBindings.findChildViewById(rootView, R.id.cafe_time_day);
      if (cafeTimeDay == null) {
        id = R.id.cafe_time_day;
        break missingId;
      }
      TextView cafeTimeHours = ViewBindings.findChildViewById(rootView, R.id.cafe_time_hours);
      if (cafeTimeHours == null) {
        id = R.id.cafe_time_hours;
        break missingId;
      }
      // The cast assumes the inflated root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new CafeTimeBinding((LinearLayout) rootView, cafeTimeDay, cafeTimeHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
