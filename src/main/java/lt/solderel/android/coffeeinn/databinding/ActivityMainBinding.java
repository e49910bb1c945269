/*
 * Wraps the main screen layout so its views can be used as typed fields. The layout has a
 * RelativeLayout root, a BottomNavigationView, a divider View, a version TextView, a ViewPager2
 * and an OrderFab. Both inflate overloads build the hierarchy from R.layout.activity_main and pass
 * it to bind, the only caller of the private constructor. bind either finds every required child
 * and returns an instance with all fields non-null, or throws, so no partly filled binding can
 * exist.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.OrderFab;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final RelativeLayout mainActivityRoot;

  @NonNull
  public final View mainDivider;

  @NonNull
  public final TextView mainVersion;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final OrderFab orderFab;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull RelativeLayout mainActivityRoot, @NonNull View mainDivider,
      @NonNull TextView mainVersion, @NonNull ViewPager2 mainViewPager,
      @NonNull OrderFab orderFab) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.mainActivityRoot = mainActivityRoot;
    this.mainDivider = mainDivider;
    this.mainVersion = mainVersion;
    this.mainViewPager = mainViewPager;
    this.orderFab = orderFab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: when attaching, the inflater would return the parent
    // instead of the layout root, and bind would then search the wrong view. parent only lends
    // layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so a break out of this labeled block leaves id on the
    // first view not found, and the code after the block turns that id into the error.
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The root itself is this field, so it needs no id; a root that is not a RelativeLayout
      // throws ClassCastException here, after the bottom navigation lookup has passed.
      RelativeLayout mainActivityRoot = (RelativeLayout) rootView;

      id = R.id.main_divider;
      View mainDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainDivider == null) {
        break missingId;
      }

      id = R.id.main_version;
      TextView mainVersion = ViewBindings.findChildViewById(rootView, id);
      if (mainVersion == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.order_fab;
      OrderFab orderFab = ViewBindings.findChildViewById(rootView, id);
      if (orderFab == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigationView,
          mainActivityRoot, mainDivider, mainVersion, mainViewPager, orderFab);
    }
    // getResourceName gives the id in package:type/entry form, so a missing divider yields a
    // message ending in id/main_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
