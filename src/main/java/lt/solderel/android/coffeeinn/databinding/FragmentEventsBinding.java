/*
 * Binds the views of the fragment_events layout: a MapView, a RecyclerView list, two tab buttons
 * inside a LinearLayout and a current-location image. The inflate overloads build the tree from
 * the layout and pass its root to bind. bind finds the six children in field order and constructs
 * the binding only once all are present; otherwise it throws, naming the first id it could not
 * find.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import lt.solderel.android.coffeeinn.R;

public final class FragmentEventsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; it is reachable only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView findCurrentLocation;

  @NonNull
  public final RecyclerView findList;

  /**
   * The Mapbox MapView is only located here; nothing in this class starts, stops or configures it.
   */
  @NonNull
  public final MapView findMapEvents;

  @NonNull
  public final Button findTabList;

  @NonNull
  public final Button findTabMap;

  @NonNull
  public final LinearLayout findTabs;

  private FragmentEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView findCurrentLocation, @NonNull RecyclerView findList,
      @NonNull MapView findMapEvents, @NonNull Button findTabList, @NonNull Button findTabMap,
      @NonNull LinearLayout findTabs) {
    this.rootView = rootView;
    this.findCurrentLocation = findCurrentLocation;
    this.findList = findList;
    this.findMapEvents = findMapEvents;
    this.findTabList = findTabList;
    this.findTabMap = findTabMap;
    this.findTabs = findTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   * Inflating against parent without attaching still lets it supply LayoutParams for the root.
   */
  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A missing child breaks out of this block past the return, leaving id set to that child's id
    // for the message below.
    missingId: {
      id = R.id.find_current_location;
      ImageView findCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (findCurrentLocation == null) {
        break missingId;
      }

      id = R.id.find_list;
      RecyclerView findList = ViewBindings.findChildViewById(rootView, id);
      if (findList == null) {
        break missingId;
      }

      id = R.id.find_map_events;
      // The variable's type makes the generic lookup cast the child to MapView, so a child of
      // another class with this id throws ClassCastException.
      MapView findMapEvents = ViewBindings.findChildViewById(rootView, id);
      if (findMapEvents == null) {
        break missingId;
      }

      id = R.id.find_tab_list;
      Button findTabList = ViewBindings.findChildViewById(rootView, id);
      if (findTabList == null) {
        break missingId;
      }

      id = R.id.find_tab_map;
      Button findTabMap = ViewBindings.findChildViewById(rootView, id);
      if (findTabMap == null) {
        break missingId;
      }

      id = R.id.find_tabs;
      LinearLayout findTabs = ViewBindings.findChildViewById(rootView, id);
      if (findTabs == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all six children were found, so a root of
      // another class fails here with ClassCastException.
      return new FragmentEventsBinding((RelativeLayout) rootView, findCurrentLocation, findList,
          findMapEvents, findTabList, findTabMap, findTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
