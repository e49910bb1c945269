/*
 * Binds the views of the fragment_delivery layout into one object whose public final fields give
 * typed access to each named child. Control enters through either inflate overload, which builds
 * the view tree from the layout and passes its root to bind, or directly through bind when a view
 * tree already exists. bind looks up each child inside the root in a fixed order and wraps the
 * deliveryTimeDialog child in its own DialogDeliveryTimeBinding. Only then does it call the
 * private constructor, so no looked-up view that reaches the constructor is null. The first child
 * that cannot be found stops binding with a NullPointerException that names its resource id.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class FragmentDeliveryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); it is the very view handed to bind, cast to
   * ConstraintLayout, rather than a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final ImageView deliveryBack;

  @NonNull
  public final TextView deliveryChange;

  @NonNull
  public final TextView deliveryDeliveryTime;

  @NonNull
  public final View deliveryDivider;

  @NonNull
  public final View deliveryDividerMethod1;

  @NonNull
  public final View deliveryDividerTime1;

  @NonNull
  public final View deliveryDividerTime2;

  /**
   * Typed as the app's own LoadingButton, so the layout element with this id must be that class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LoadingButton deliveryMethodApply;

  @NonNull
  public final TextView deliveryMethodLabel;

  @NonNull
  public final RecyclerView deliveryMethodRv;

  @NonNull
  public final NestedScrollView deliveryScrollView;

  @NonNull
  public final TextView deliveryShopName;

  @NonNull
  public final ConstraintLayout deliveryTakeawayContainer;

  @NonNull
  public final View deliveryTakeawayDivider1;

  @NonNull
  public final View deliveryTakeawayDivider2;

  @NonNull
  public final ImageView deliveryTakeawayImage;

  @NonNull
  public final TextView deliveryTakeawayLabel;

  @NonNull
  public final ImageView deliveryTimeArrow;

  @NonNull
  public final ConstraintLayout deliveryTimeContainer;

  /**
   * Holds a nested DialogDeliveryTimeBinding rather than a View; bind finds the child with id
   * deliveryTimeDialog and binds it, so the dialog's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final DialogDeliveryTimeBinding deliveryTimeDialog;

  @NonNull
  public final ImageView deliveryTimeImage;

  @NonNull
  public final TextView deliveryTimeLabel;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final CheckBox productTakeAwayCheckbox;

  @NonNull
  public final TextView productTakeAwayTitle;

  /**
   * Private, so instances come only from bind after each lookup has returned a non-null view; the
   * arguments arrive in the same order as the fields are declared.
   */
  private FragmentDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryAddress, @NonNull ImageView deliveryBack,
      @NonNull TextView deliveryChange, @NonNull TextView deliveryDeliveryTime,
      @NonNull View deliveryDivider, @NonNull View deliveryDividerMethod1,
      @NonNull View deliveryDividerTime1, @NonNull View deliveryDividerTime2,
      @NonNull LoadingButton deliveryMethodApply, @NonNull TextView deliveryMethodLabel,
      @NonNull RecyclerView deliveryMethodRv, @NonNull NestedScrollView deliveryScrollView,
      @NonNull TextView deliveryShopName, @NonNull ConstraintLayout deliveryTakeawayContainer,
      @NonNull View deliveryTakeawayDivider1, @NonNull View deliveryTakeawayDivider2,
      @NonNull ImageView deliveryTakeawayImage, @NonNull TextView deliveryTakeawayLabel,
      @NonNull ImageView deliveryTimeArrow, @NonNull ConstraintLayout deliveryTimeContainer,
      @NonNull DialogDeliveryTimeBinding deliveryTimeDialog, @NonNull ImageView deliveryTimeImage,
      @NonNull TextView deliveryTimeLabel, @NonNull EditText noteEditText,
      @NonNull CheckBox productTakeAwayCheckbox, @NonNull TextView productTakeAwayTitle) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.deliveryBack = deliveryBack;
    this.deliveryChange = deliveryChange;
    this.deliveryDeliveryTime = deliveryDeliveryTime;
    this.deliveryDivider = deliveryDivider;
    this.deliveryDividerMethod1 = deliveryDividerMethod1;
    this.deliveryDividerTime1 = deliveryDividerTime1;
    this.deliveryDividerTime2 = deliveryDividerTime2;
    this.deliveryMethodApply = deliveryMethodApply;
    this.deliveryMethodLabel = deliveryMethodLabel;
    this.deliveryMethodRv = deliveryMethodRv;
    this.deliveryScrollView = deliveryScrollView;
    this.deliveryShopName = deliveryShopName;
    this.deliveryTakeawayContainer = deliveryTakeawayContainer;
    this.deliveryTakeawayDivider1 = deliveryTakeawayDivider1;
    this.deliveryTakeawayDivider2 = deliveryTakeawayDivider2;
    this.deliveryTakeawayImage = deliveryTakeawayImage;
    this.deliveryTakeawayLabel = deliveryTakeawayLabel;
    this.deliveryTimeArrow = deliveryTimeArrow;
    this.deliveryTimeContainer = deliveryTimeContainer;
    this.deliveryTimeDialog = deliveryTimeDialog;
    this.deliveryTimeImage = deliveryTimeImage;
    this.deliveryTimeLabel = deliveryTimeLabel;
    this.noteEditText = noteEditText;
    this.productTakeAwayCheckbox = productTakeAwayCheckbox;
    this.productTakeAwayTitle = productTakeAwayTitle;
  }

  /**
   * Returns the ConstraintLayout that bind received; every view field of this object points into
   * its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the inflated root
   * gets no LayoutParams derived from a container and the caller supplies them when adding it.
   */
  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_delivery and binds it; parent may be null only when attachToParent is false,
   * since attaching calls parent.addView directly.
   */
  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build LayoutParams suited to
    // parent. It also keeps the returned value the layout's own root rather than parent itself,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
    if (attachToParent) {
      // Attaching afterwards adds the root as the last child of parent, reusing the LayoutParams
      // set during inflation.
      parent.addView(root);
    }
    // The binding is built from the new root, so every lookup runs against the freshly inflated
    // tree whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it came from inflate or already
   * existed. rootView must be a ConstraintLayout, since the final step casts it. Children are
   * looked up below it in the order written, so when several are missing, the one reported is the
   * earliest in this list.
   */
  @NonNull
  public static FragmentDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block, skipping the return at its end and landing on
    // the error path below with id still holding the id that was not found.
    missingId: {
      id = R.id.delivery_address;
      // findChildViewById is generic, so the expected type comes from the variable; a child of
      // another class here throws ClassCastException rather than returning null.
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_back;
      ImageView deliveryBack = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBack == null) {
        break missingId;
      }

      id = R.id.delivery_change;
      TextView deliveryChange = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChange == null) {
        break missingId;
      }

      id = R.id.delivery_delivery_time;
      TextView deliveryDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDeliveryTime == null) {
        break missingId;
      }

      id = R.id.delivery_divider;
      View deliveryDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDivider == null) {
        break missingId;
      }

      id = R.id.delivery_divider_method_1;
      View deliveryDividerMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDividerMethod1 == null) {
        break missingId;
      }

      id = R.id.delivery_divider_time_1;
      View deliveryDividerTime1 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDividerTime1 == null) {
        break missingId;
      }

      id = R.id.delivery_divider_time_2;
      View deliveryDividerTime2 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDividerTime2 == null) {
        break missingId;
      }

      id = R.id.delivery_method_apply;
      LoadingButton deliveryMethodApply = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodApply == null) {
        break missingId;
      }

      id = R.id.delivery_method_label;
      TextView deliveryMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodLabel == null) {
        break missingId;
      }

      id = R.id.delivery_method_rv;
      RecyclerView deliveryMethodRv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodRv == null) {
        break missingId;
      }

      id = R.id.delivery_scroll_view;
      NestedScrollView deliveryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryScrollView == null) {
        break missingId;
      }

      id = R.id.delivery_shop_name;
      TextView deliveryShopName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryShopName == null) {
        break missingId;
      }

      id = R.id.delivery_takeaway_container;
      ConstraintLayout deliveryTakeawayContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTakeawayContainer == null) {
        break missingId;
      }

      id = R.id.delivery_takeaway_divider_1;
      View deliveryTakeawayDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTakeawayDivider1 == null) {
        break missingId;
      }

      id = R.id.delivery_takeaway_divider_2;
      View deliveryTakeawayDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTakeawayDivider2 == null) {
        break missingId;
      }

      id = R.id.delivery_takeaway_image;
      ImageView deliveryTakeawayImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTakeawayImage == null) {
        break missingId;
      }

      id = R.id.delivery_takeaway_label;
      TextView deliveryTakeawayLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTakeawayLabel == null) {
        break missingId;
      }

      id = R.id.delivery_time_arrow;
      ImageView deliveryTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeArrow == null) {
        break missingId;
      }

      id = R.id.delivery_time_container;
      ConstraintLayout deliveryTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeContainer == null) {
        break missingId;
      }

      id = R.id.deliveryTimeDialog;
      // Kept as a plain View because it is not stored directly; only its presence is checked
      // before it is bound.
      View deliveryTimeDialog = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeDialog == null) {
        break missingId;
      }
      // The nested bind receives the child found above as its own root, so the dialog's lookups
      // are confined to that subtree.
      DialogDeliveryTimeBinding binding_deliveryTimeDialog = DialogDeliveryTimeBinding.bind(deliveryTimeDialog);

      id = R.id.delivery_time_image;
      ImageView deliveryTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeImage == null) {
        break missingId;
      }

      id = R.id.delivery_time_label;
      TextView deliveryTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLabel == null) {
        break missingId;
      }

      id = R.id.note_editText;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.product_take_away_checkbox;
      CheckBox productTakeAwayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (productTakeAwayCheckbox == null) {
        break missingId;
      }

      id = R.id.product_take_away_title;
      TextView productTakeAwayTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTakeAwayTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView is where a root of another
      // class fails, after all children were already found.
      return new FragmentDeliveryBinding((ConstraintLayout) rootView, deliveryAddress, deliveryBack,
          deliveryChange, deliveryDeliveryTime, deliveryDivider, deliveryDividerMethod1,
          deliveryDividerTime1, deliveryDividerTime2, deliveryMethodApply, deliveryMethodLabel,
          deliveryMethodRv, deliveryScrollView, deliveryShopName, deliveryTakeawayContainer,
          deliveryTakeawayDivider1, deliveryTakeawayDivider2, deliveryTakeawayImage,
          deliveryTakeawayLabel, deliveryTimeArrow, deliveryTimeContainer, binding_deliveryTimeDialog,
          deliveryTimeImage, deliveryTimeLabel, noteEditText, productTakeAwayCheckbox,
          productTakeAwayTitle);
    }
    // id is the last value assigned before the break. For example, if delivery_shop_name is
    // absent, it holds R.id.delivery_shop_name, and getResourceName yields a name of the form
    // package:id/delivery_shop_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null contract, so callers never test the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
