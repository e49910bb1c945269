/*
 * Binds the delivery time dialog, a ConstraintLayout holding a second ConstraintLayout, two radio
 * buttons with two radio groups, a schedule container, close and handle images, a divider, a
 * title, a GridLayout and an order LoadingButton. inflate builds the tree and passes it to bind.
 * bind resolves all twelve views in a fixed order and builds the binding only when none are
 * missing. The fields are public and final, so callers reach the views directly, and the bound set
 * never changes after construction.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class DialogDeliveryTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deliveryTimeAsap;

  @NonNull
  public final RadioButton deliveryTimeAsapRadioButton;

  @NonNull
  public final RadioGroup deliveryTimeAsapRadioGroup;

  @NonNull
  public final ImageView deliveryTimeClose;

  /**
   * Typed as a plain View, so only generic View operations are available on the divider without a
   * cast.
   */
  @NonNull
  public final View deliveryTimeDivider;

  @NonNull
  public final ImageView deliveryTimeHandle;

  @NonNull
  public final ConstraintLayout deliveryTimeScheduleContainer;

  @NonNull
  public final RadioButton deliveryTimeScheduleRadioButton;

  @NonNull
  public final RadioGroup deliveryTimeScheduleRadioGroup;

  @NonNull
  public final TextView deliveryTimeTitle;

  /**
   * Typed as the framework android.widget.GridLayout, so callers add and arrange its children
   * through that API.
   */
  @NonNull
  public final GridLayout deliveryTimesChipGroup;

  @NonNull
  public final LoadingButton shopOrderButton;

  /**
   * Private: instances come only from bind, which passes a non-null value for every argument.
   */
  private DialogDeliveryTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deliveryTimeAsap,
      @NonNull RadioButton deliveryTimeAsapRadioButton,
      @NonNull RadioGroup deliveryTimeAsapRadioGroup, @NonNull ImageView deliveryTimeClose,
      @NonNull View deliveryTimeDivider, @NonNull ImageView deliveryTimeHandle,
      @NonNull ConstraintLayout deliveryTimeScheduleContainer,
      @NonNull RadioButton deliveryTimeScheduleRadioButton,
      @NonNull RadioGroup deliveryTimeScheduleRadioGroup, @NonNull TextView deliveryTimeTitle,
      @NonNull GridLayout deliveryTimesChipGroup, @NonNull LoadingButton shopOrderButton) {
    this.rootView = rootView;
    this.deliveryTimeAsap = deliveryTimeAsap;
    this.deliveryTimeAsapRadioButton = deliveryTimeAsapRadioButton;
    this.deliveryTimeAsapRadioGroup = deliveryTimeAsapRadioGroup;
    this.deliveryTimeClose = deliveryTimeClose;
    this.deliveryTimeDivider = deliveryTimeDivider;
    this.deliveryTimeHandle = deliveryTimeHandle;
    this.deliveryTimeScheduleContainer = deliveryTimeScheduleContainer;
    this.deliveryTimeScheduleRadioButton = deliveryTimeScheduleRadioButton;
    this.deliveryTimeScheduleRadioGroup = deliveryTimeScheduleRadioGroup;
    this.deliveryTimeTitle = deliveryTimeTitle;
    this.deliveryTimesChipGroup = deliveryTimesChipGroup;
    this.shopOrderButton = shopOrderButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout parameters. Attachment is a separate step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delivery_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryTimeBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view sets id and breaks to the throw below. The final return is
    // reached only after all twelve lookups succeed.
    missingId: {
      ConstraintLayout deliveryTimeAsap = ViewBindings.findChildViewById(rootView, R.id.delivery_time_asap);
      if (deliveryTimeAsap == null) {
        id = R.id.delivery_time_asap;
        break missingId;
      }
      RadioButton deliveryTimeAsapRadioButton = ViewBindings.findChildViewById(rootView, R.id.delivery_time_asap_radio_button);
      if (deliveryTimeAsapRadioButton == null) {
        id = R.id.delivery_time_asap_radio_button;
        break missingId;
      }
      RadioGroup deliveryTimeAsapRadioGroup = ViewBindings.findChildViewById(rootView, R.id.delivery_time_asap_radio_group);
      if (deliveryTimeAsapRadioGroup == null) {
        id = R.id.delivery_time_asap_radio_group;
        break missingId;
      }
      ImageView deliveryTimeClose = ViewBindings.findChildViewById(rootView, R.id.delivery_time_close);
      if (deliveryTimeClose == null) {
        id = R.id.delivery_time_close;
        break missingId;
      }
      // The divider is fetched as a plain View, so any view class carrying this ID satisfies the
      // lookup.
      View deliveryTimeDivider = ViewBindings.findChildViewById(rootView, R.id.delivery_time_divider);
      if (deliveryTimeDivider == null) {
        id = R.id.delivery_time_divider;
        break missingId;
      }
      ImageView deliveryTimeHandle = ViewBindings.findChildViewById(rootView, R.id.delivery_time_handle);
      if (deliveryTimeHandle == null) {
        id = R.id.delivery_time_handle;
        break missingId;
      }
      ConstraintLayout deliveryTimeScheduleContainer = ViewBindings.findChildViewById(rootView, R.id.delivery_time_schedule_container);
      if (deliveryTimeScheduleContainer == null) {
        id = R.id.delivery_time_schedule_container;
        break missingId;
      }
      RadioButton deliveryTimeScheduleRadioButton = ViewBindings.findChildViewById(rootView, R.id.delivery_time_schedule_radio_button);
      if (deliveryTimeScheduleRadioButton == null) {
        id = R.id.delivery_time_schedule_radio_button;
        break missingId;
      }
      RadioGroup deliveryTimeScheduleRadioGroup = ViewBindings.findChildViewById(rootView, R.id.delivery_time_schedule_radio_group);
      if (deliveryTimeScheduleRadioGroup == null) {
        id = R.id.delivery_time_schedule_radio_group;
        break missingId;
      }
      TextView deliveryTimeTitle = ViewBindings.findChildViewById(rootView, R.id.delivery_time_title);
      if (deliveryTimeTitle == null) {
        id = R.id.delivery_time_title;
        break missingId;
      }
      // findChildViewById's result is cast to the assignment's type. A view of another class under
      // this ID fails with ClassCastException here, not with the missing-view error.
      GridLayout deliveryTimesChipGroup = ViewBindings.findChildViewById(rootView, R.id.delivery_times_chip_group);
      if (deliveryTimesChipGroup == null) {
        id = R.id.delivery_times_chip_group;
        break missingId;
      }
      // The order button is checked last. If it and any earlier view are both absent, the earlier
      // ID is the one reported.
      LoadingButton shopOrderButton = ViewBindings.findChildViewById(rootView, R.id.shop_order_button);
      if (shopOrderButton == null) {
        id = R.id.shop_order_button;
        break missingId;
      }
      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DialogDeliveryTimeBinding((ConstraintLayout) rootView, deliveryTimeAsap,
          deliveryTimeAsapRadioButton, deliveryTimeAsapRadioGroup, deliveryTimeClose,
          deliveryTimeDivider, deliveryTimeHandle, deliveryTimeScheduleContainer,
          deliveryTimeScheduleRadioButton, deliveryTimeScheduleRadioGroup, deliveryTimeTitle,
          deliveryTimesChipGroup, shopOrderButton);
    }
    // Example: if delivery_time_title is absent but all earlier views exist, id holds
    // R.id.delivery_time_title and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
