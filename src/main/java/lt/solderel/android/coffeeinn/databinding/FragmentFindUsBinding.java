/*
 * Binds the views of the fragment_find_us layout: a MapView, a current-location image, a search
 * CardView and an included shop dialog wrapped in its own DialogShopBinding. Views come either
 * from inflate, which builds the tree and binds its root, or from bind directly. Unlike the other
 * fields, fragmentFindUs is not looked up: it is the root itself, so it and getRoot() return the
 * same ConstraintLayout.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import lt.solderel.android.coffeeinn.R;

public final class FragmentFindUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by binding the child with id cafeDialog, so the dialog's views are
   * accessed through this object.
   */
  @NonNull
  public final DialogShopBinding cafeDialog;

  @NonNull
  public final ImageView findCurrentLocation;

  @NonNull
  public final MapView findMapFindUs;

  /**
   * The same object as rootView, exposed publicly as a field while rootView stays private.
   */
  @NonNull
  public final ConstraintLayout fragmentFindUs;

  @NonNull
  public final CardView searchBar;

  private FragmentFindUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogShopBinding cafeDialog, @NonNull ImageView findCurrentLocation,
      @NonNull MapView findMapFindUs, @NonNull ConstraintLayout fragmentFindUs,
      @NonNull CardView searchBar) {
    this.rootView = rootView;
    this.cafeDialog = cafeDialog;
    this.findCurrentLocation = findCurrentLocation;
    this.findMapFindUs = findMapFindUs;
    this.fragmentFindUs = fragmentFindUs;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cafeDialog;
      View cafeDialog = ViewBindings.findChildViewById(rootView, id);
      if (cafeDialog == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so its work happens even if a later
      // child here is missing and bind ends up throwing.
      DialogShopBinding binding_cafeDialog = DialogShopBinding.bind(cafeDialog);

      id = R.id.find_current_location;
      ImageView findCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (findCurrentLocation == null) {
        break missingId;
      }

      id = R.id.find_map_find_us;
      MapView findMapFindUs = ViewBindings.findChildViewById(rootView, id);
      if (findMapFindUs == null) {
        break missingId;
      }

      // Reuses the root directly, with no lookup or null check; a root that is not a
      // ConstraintLayout throws ClassCastException here, before search_bar is looked up.
      ConstraintLayout fragmentFindUs = (ConstraintLayout) rootView;

      id = R.id.search_bar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new FragmentFindUsBinding((ConstraintLayout) rootView, binding_cafeDialog,
          findCurrentLocation, findMapFindUs, fragmentFindUs, searchBar);
    }
    // id holds the id of the child not found, for example R.id.search_bar when only the search bar
    // is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
