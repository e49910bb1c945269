/*
 * Gives typed access to the activity_cafe layout, a RelativeLayout holding two TextViews, a
 * MapView, two LoadingButtons, a LinearLayout container and an ImageView. inflate builds the tree
 * and hands its root to bind, which finds the seven children in a fixed order and throws for the
 * first one absent. A successful bind thus yields a binding whose every view field is non-null and
 * fixed for its lifetime.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class ActivityCafeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cafeAddress;

  /**
   * A Mapbox MapView resolved from R.id.cafe_map; the binding holds only the reference and does
   * nothing else with it.
   */
  @NonNull
  public final MapView cafeMap;

  @NonNull
  public final LoadingButton cafeNavigate;

  @NonNull
  public final TextView cafeNumber;

  @NonNull
  public final LoadingButton cafeRide;

  @NonNull
  public final LinearLayout cafeTimeContainer;

  @NonNull
  public final ImageView cafeWorkingIcon;

  private ActivityCafeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cafeAddress,
      @NonNull MapView cafeMap, @NonNull LoadingButton cafeNavigate, @NonNull TextView cafeNumber,
      @NonNull LoadingButton cafeRide, @NonNull LinearLayout cafeTimeContainer,
      @NonNull ImageView cafeWorkingIcon) {
    this.rootView = rootView;
    this.cafeAddress = cafeAddress;
    this.cafeMap = cafeMap;
    this.cafeNavigate = cafeNavigate;
    this.cafeNumber = cafeNumber;
    this.cafeRide = cafeRide;
    this.cafeTimeContainer = cafeTimeContainer;
    this.cafeWorkingIcon = cafeWorkingIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root, not the parent, reaches bind. The parent only lends
    // layout params, and addView then attaches the root, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cafe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCafeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run cafe_address, cafe_map, cafe_navigate, cafe_number, cafe_ride,
    // cafe_time_container, cafe_working_icon. If cafe_ride is absent, the first four resolve, the
    // last two are never searched, and id keeps cafe_ride for the message.
    missingId: {
      id = R.id.cafe_address;
      TextView cafeAddress = ViewBindings.findChildViewById(rootView, id);
      if (cafeAddress == null) {
        break missingId;
      }

      id = R.id.cafe_map;
      MapView cafeMap = ViewBindings.findChildViewById(rootView, id);
      if (cafeMap == null) {
        break missingId;
      }

      id = R.id.cafe_navigate;
      LoadingButton cafeNavigate = ViewBindings.findChildViewById(rootView, id);
      if (cafeNavigate == null) {
        break missingId;
      }

      id = R.id.cafe_number;
      TextView cafeNumber = ViewBindings.findChildViewById(rootView, id);
      if (cafeNumber == null) {
        break missingId;
      }

      id = R.id.cafe_ride;
      LoadingButton cafeRide = ViewBindings.findChildViewById(rootView, id);
      if (cafeRide == null) {
        break missingId;
      }

      id = R.id.cafe_time_container;
      LinearLayout cafeTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cafeTimeContainer == null) {
        break missingId;
      }

      id = R.id.cafe_working_icon;
      ImageView cafeWorkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (cafeWorkingIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new ActivityCafeBinding((RelativeLayout) rootView, cafeAddress, cafeMap, cafeNavigate,
          cafeNumber, cafeRide, cafeTimeContainer, cafeWorkingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
