/*
 * Wraps the views of the fragment_order_history layout so callers reach them through typed fields
 * instead of repeated id lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind fetches each required child by id in a fixed order and only then calls the private
 * constructor, so an instance exists only when all 29 children were found. A missing child stops
 * the lookups at that point and raises a NullPointerException naming its resource; no partly
 * filled binding is returned. The fields are final and set once, so they keep pointing into the
 * one inflated tree.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class FragmentOrderHistoryBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, already cast to ConstraintLayout; it is private
   * and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides a whole set. Which views it references is set in the layout XML, not here.
   */
  @NonNull
  public final Group bottomShimmerGroup;

  @NonNull
  public final ImageView orderBack;

  @NonNull
  public final TextView orderDeliveryMethod;

  @NonNull
  public final TextView orderDeliveryMethodLabel;

  /**
   * Each ShimmerFrameLayout field is a separate view from the TextView with the similar name,
   * found under its own id, so showing or hiding one does not affect the other.
   */
  @NonNull
  public final ShimmerFrameLayout orderDeliveryMethodLabelShimmer;

  @NonNull
  public final ShimmerFrameLayout orderDeliveryMethodShimmer;

  @NonNull
  public final TextView orderDeliveryTime;

  @NonNull
  public final TextView orderDeliveryTimeLabel;

  @NonNull
  public final ShimmerFrameLayout orderDeliveryTimeLabelShimmer;

  @NonNull
  public final ShimmerFrameLayout orderDeliveryTimeShimmer;

  @NonNull
  public final View orderDivider;

  @NonNull
  public final View orderDividerBottom;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final ShimmerFrameLayout orderNumberShimmer;

  /**
   * Typed as the app's LoadingButton, so the element with id order_order_again must be that class
   * or a subclass; otherwise bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LoadingButton orderOrderAgain;

  @NonNull
  public final ConstraintLayout orderPaymentDetailsContainer;

  @NonNull
  public final ConstraintLayout orderPaymentMethodContainer;

  @NonNull
  public final ShimmerFrameLayout orderPaymentMethodContainerShimmer;

  @NonNull
  public final ImageView orderPaymentMethodImage;

  @NonNull
  public final ConstraintLayout orderPaymentMethodImageContainer;

  @NonNull
  public final TextView orderPaymentMethodTitle;

  @NonNull
  public final TextView orderPaymentTotal;

  /**
   * The binding only finds this RecyclerView; it sets no adapter, so any list content comes from
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView orderProductsRv;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView orderTotalLabel;

  @NonNull
  public final ShimmerFrameLayout orderTotalLabelShimmer;

  @NonNull
  public final ShimmerFrameLayout orderTotalShimmer;

  @NonNull
  public final Group topShimmerGroup;

  private FragmentOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomShimmerGroup, @NonNull ImageView orderBack,
      @NonNull TextView orderDeliveryMethod, @NonNull TextView orderDeliveryMethodLabel,
      @NonNull ShimmerFrameLayout orderDeliveryMethodLabelShimmer,
      @NonNull ShimmerFrameLayout orderDeliveryMethodShimmer,
      @NonNull TextView orderDeliveryTime, @NonNull TextView orderDeliveryTimeLabel,
      @NonNull ShimmerFrameLayout orderDeliveryTimeLabelShimmer,
      @NonNull ShimmerFrameLayout orderDeliveryTimeShimmer, @NonNull View orderDivider,
      @NonNull View orderDividerBottom, @NonNull TextView orderNumber,
      @NonNull ShimmerFrameLayout orderNumberShimmer, @NonNull LoadingButton orderOrderAgain,
      @NonNull ConstraintLayout orderPaymentDetailsContainer,
      @NonNull ConstraintLayout orderPaymentMethodContainer,
      @NonNull ShimmerFrameLayout orderPaymentMethodContainerShimmer,
      @NonNull ImageView orderPaymentMethodImage,
      @NonNull ConstraintLayout orderPaymentMethodImageContainer,
      @NonNull TextView orderPaymentMethodTitle, @NonNull TextView orderPaymentTotal,
      @NonNull RecyclerView orderProductsRv, @NonNull TextView orderTitle,
      @NonNull TextView orderTotal, @NonNull TextView orderTotalLabel,
      @NonNull ShimmerFrameLayout orderTotalLabelShimmer,
      @NonNull ShimmerFrameLayout orderTotalShimmer, @NonNull Group topShimmerGroup) {
    this.rootView = rootView;
    this.bottomShimmerGroup = bottomShimmerGroup;
    this.orderBack = orderBack;
    this.orderDeliveryMethod = orderDeliveryMethod;
    this.orderDeliveryMethodLabel = orderDeliveryMethodLabel;
    this.orderDeliveryMethodLabelShimmer = orderDeliveryMethodLabelShimmer;
    this.orderDeliveryMethodShimmer = orderDeliveryMethodShimmer;
    this.orderDeliveryTime = orderDeliveryTime;
    this.orderDeliveryTimeLabel = orderDeliveryTimeLabel;
    this.orderDeliveryTimeLabelShimmer = orderDeliveryTimeLabelShimmer;
    this.orderDeliveryTimeShimmer = orderDeliveryTimeShimmer;
    this.orderDivider = orderDivider;
    this.orderDividerBottom = orderDividerBottom;
    this.orderNumber = orderNumber;
    this.orderNumberShimmer = orderNumberShimmer;
    this.orderOrderAgain = orderOrderAgain;
    this.orderPaymentDetailsContainer = orderPaymentDetailsContainer;
    this.orderPaymentMethodContainer = orderPaymentMethodContainer;
    this.orderPaymentMethodContainerShimmer = orderPaymentMethodContainerShimmer;
    this.orderPaymentMethodImage = orderPaymentMethodImage;
    this.orderPaymentMethodImageContainer = orderPaymentMethodImageContainer;
    this.orderPaymentMethodTitle = orderPaymentMethodTitle;
    this.orderPaymentTotal = orderPaymentTotal;
    this.orderProductsRv = orderProductsRv;
    this.orderTitle = orderTitle;
    this.orderTotal = orderTotal;
    this.orderTotalLabel = orderTotalLabel;
    this.orderTotalLabelShimmer = orderTotalLabelShimmer;
    this.orderTotalShimmer = orderTotalShimmer;
    this.topShimmerGroup = topShimmerGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's
    // concrete type without casting.
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no ViewGroup to build LayoutParams from and the root's
    // layout_width and layout_height attributes are not applied; the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view. The parent
    // is still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Every lookup first stores its id, so a break leaves the failing id behind. Example: if
    // bottom_shimmer_group and order_back exist but order_delivery_method does not, id ends as
    // R.id.order_delivery_method and the later lookups never run. When several views are absent,
    // this order decides which one is reported.
    missingId: {
      id = R.id.bottom_shimmer_group;
      // findChildViewById is generic, so the result is cast to Group at this assignment; a view
      // with this id but another class throws ClassCastException here, not the
      // NullPointerException below. Null means no view with this id was found under rootView.
      Group bottomShimmerGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomShimmerGroup == null) {
        break missingId;
      }

      id = R.id.order_back;
      ImageView orderBack = ViewBindings.findChildViewById(rootView, id);
      if (orderBack == null) {
        break missingId;
      }

      id = R.id.order_delivery_method;
      TextView orderDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.order_delivery_method_label;
      TextView orderDeliveryMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryMethodLabel == null) {
        break missingId;
      }

      id = R.id.order_delivery_method_label_shimmer;
      ShimmerFrameLayout orderDeliveryMethodLabelShimmer = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryMethodLabelShimmer == null) {
        break missingId;
      }

      id = R.id.order_delivery_method_shimmer;
      ShimmerFrameLayout orderDeliveryMethodShimmer = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryMethodShimmer == null) {
        break missingId;
      }

      id = R.id.order_delivery_time;
      TextView orderDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTime == null) {
        break missingId;
      }

      id = R.id.order_delivery_time_label;
      TextView orderDeliveryTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTimeLabel == null) {
        break missingId;
      }

      id = R.id.order_delivery_time_label_shimmer;
      ShimmerFrameLayout orderDeliveryTimeLabelShimmer = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTimeLabelShimmer == null) {
        break missingId;
      }

      id = R.id.order_delivery_time_shimmer;
      ShimmerFrameLayout orderDeliveryTimeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTimeShimmer == null) {
        break missingId;
      }

      id = R.id.order_divider;
      View orderDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDivider == null) {
        break missingId;
      }

      id = R.id.order_divider_bottom;
      View orderDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (orderDividerBottom == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_number_shimmer;
      ShimmerFrameLayout orderNumberShimmer = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberShimmer == null) {
        break missingId;
      }

      id = R.id.order_order_again;
      LoadingButton orderOrderAgain = ViewBindings.findChildViewById(rootView, id);
      if (orderOrderAgain == null) {
        break missingId;
      }

      id = R.id.order_payment_details_container;
      ConstraintLayout orderPaymentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.order_payment_method_container;
      ConstraintLayout orderPaymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.order_payment_method_container_shimmer;
      ShimmerFrameLayout orderPaymentMethodContainerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentMethodContainerShimmer == null) {
        break missingId;
      }

      id = R.id.order_payment_method_image;
      ImageView orderPaymentMethodImage = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentMethodImage == null) {
        break missingId;
      }

      id = R.id.order_payment_method_image_container;
      ConstraintLayout orderPaymentMethodImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentMethodImageContainer == null) {
        break missingId;
      }

      id = R.id.order_payment_method_title;
      TextView orderPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.order_payment_total;
      TextView orderPaymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentTotal == null) {
        break missingId;
      }

      id = R.id.order_products_rv;
      RecyclerView orderProductsRv = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsRv == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.order_total;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.order_total_label;
      TextView orderTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalLabel == null) {
        break missingId;
      }

      id = R.id.order_total_label_shimmer;
      ShimmerFrameLayout orderTotalLabelShimmer = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalLabelShimmer == null) {
        break missingId;
      }

      id = R.id.order_total_shimmer;
      ShimmerFrameLayout orderTotalShimmer = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalShimmer == null) {
        break missingId;
      }

      id = R.id.top_shimmer_group;
      Group topShimmerGroup = ViewBindings.findChildViewById(rootView, id);
      if (topShimmerGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Because it runs after
      // all lookups, a root of another type fails only once every child has been found.
      return new FragmentOrderHistoryBinding((ConstraintLayout) rootView, bottomShimmerGroup,
          orderBack, orderDeliveryMethod, orderDeliveryMethodLabel, orderDeliveryMethodLabelShimmer,
          orderDeliveryMethodShimmer, orderDeliveryTime, orderDeliveryTimeLabel,
          orderDeliveryTimeLabelShimmer, orderDeliveryTimeShimmer, orderDivider, orderDividerBottom,
          orderNumber, orderNumberShimmer, orderOrderAgain, orderPaymentDetailsContainer,
          orderPaymentMethodContainer, orderPaymentMethodContainerShimmer, orderPaymentMethodImage,
          orderPaymentMethodImageContainer, orderPaymentMethodTitle, orderPaymentTotal,
          orderProductsRv, orderTitle, orderTotal, orderTotalLabel, orderTotalLabelShimmer,
          orderTotalShimmer, topShimmerGroup);
    }
    // getResourceName returns text in package:type/entry form, for example
    // lt.solderel.android.coffeeinn:id/order_total when order_total is absent, so the message
    // names the XML id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so the caller gets an exception instead of a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
