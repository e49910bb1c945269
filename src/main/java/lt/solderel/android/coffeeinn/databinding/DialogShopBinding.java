/*
 * Binds the shop dialog layout to typed fields: title, address, phone and working-hours texts,
 * close and handle images, two dividers, the working-hours container with its icon, and navigate
 * and order LoadingButtons. Both inflate overloads end in bind, and bind is the only path to the
 * private constructor. bind runs eleven lookups in declaration order and stops at the first one
 * that fails. The root is taken as a ConstraintLayout.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class DialogShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final ImageView shopClose;

  @NonNull
  public final ImageView shopHandle;

  /**
   * This field is typed as a plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View shopLeftDivider;

  @NonNull
  public final LoadingButton shopNavigateButton;

  @NonNull
  public final LoadingButton shopOrderButton;

  @NonNull
  public final TextView shopPhone;

  @NonNull
  public final View shopRightDivider;

  @NonNull
  public final TextView shopTitle;

  @NonNull
  public final TextView shopWorkingHours;

  @NonNull
  public final LinearLayout shopWorkingHoursContainer;

  @NonNull
  public final ImageView shopWorkingIcon;

  private DialogShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shopAddress,
      @NonNull ImageView shopClose, @NonNull ImageView shopHandle, @NonNull View shopLeftDivider,
      @NonNull LoadingButton shopNavigateButton, @NonNull LoadingButton shopOrderButton,
      @NonNull TextView shopPhone, @NonNull View shopRightDivider, @NonNull TextView shopTitle,
      @NonNull TextView shopWorkingHours, @NonNull LinearLayout shopWorkingHoursContainer,
      @NonNull ImageView shopWorkingIcon) {
    this.rootView = rootView;
    this.shopAddress = shopAddress;
    this.shopClose = shopClose;
    this.shopHandle = shopHandle;
    this.shopLeftDivider = shopLeftDivider;
    this.shopNavigateButton = shopNavigateButton;
    this.shopOrderButton = shopOrderButton;
    this.shopPhone = shopPhone;
    this.shopRightDivider = shopRightDivider;
    this.shopTitle = shopTitle;
    this.shopWorkingHours = shopWorkingHours;
    this.shopWorkingHoursContainer = shopWorkingHoursContainer;
    this.shopWorkingIcon = shopWorkingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so that attachment happens only in the addView
    // call below and only when asked for.
    View root = inflater.inflate(R.layout.dialog_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.shop_address;
      // findChildViewById is generic, and its result is cast to the type of the local on
      // assignment, so a view of a different class under this ID throws a ClassCastException
      // rather than returning null.
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_close;
      ImageView shopClose = ViewBindings.findChildViewById(rootView, id);
      if (shopClose == null) {
        break missingId;
      }

      id = R.id.shop_handle;
      ImageView shopHandle = ViewBindings.findChildViewById(rootView, id);
      if (shopHandle == null) {
        break missingId;
      }

      id = R.id.shop_left_divider;
      // Both dividers are requested as View, so their lookups fail only when the ID is absent,
      // never because of the view's type.
      View shopLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (shopLeftDivider == null) {
        break missingId;
      }

      id = R.id.shop_navigate_button;
      LoadingButton shopNavigateButton = ViewBindings.findChildViewById(rootView, id);
      if (shopNavigateButton == null) {
        break missingId;
      }

      id = R.id.shop_order_button;
      LoadingButton shopOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (shopOrderButton == null) {
        break missingId;
      }

      id = R.id.shop_phone;
      TextView shopPhone = ViewBindings.findChildViewById(rootView, id);
      if (shopPhone == null) {
        break missingId;
      }

      id = R.id.shop_right_divider;
      View shopRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (shopRightDivider == null) {
        break missingId;
      }

      id = R.id.shop_title;
      TextView shopTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }

      id = R.id.shop_working_hours;
      TextView shopWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (shopWorkingHours == null) {
        break missingId;
      }

      id = R.id.shop_working_hours_container;
      LinearLayout shopWorkingHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopWorkingHoursContainer == null) {
        break missingId;
      }

      id = R.id.shop_working_icon;
      // This lookup is reached only if the ten earlier ones succeeded. A layout missing both
      // shop_phone and shop_working_icon reports only shop_phone.
      ImageView shopWorkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopWorkingIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root element has that type.
      return new DialogShopBinding((ConstraintLayout) rootView, shopAddress, shopClose, shopHandle,
          shopLeftDivider, shopNavigateButton, shopOrderButton, shopPhone, shopRightDivider,
          shopTitle, shopWorkingHours, shopWorkingHoursContainer, shopWorkingIcon);
    }
    // The exception is raised only after the labeled block is left early, because a successful run
    // returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
