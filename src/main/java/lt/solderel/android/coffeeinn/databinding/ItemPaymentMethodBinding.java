/*
 * Holds typed references to the sixteen required views of one item_payment_method layout under a
 * ConstraintLayout root. These are texts, images, a radio button and group, a checkbox, three
 * ConstraintLayouts, two Guidelines and two plain views. inflate creates the layout and passes its
 * root to bind, which resolves the children one by one in alphabetical id order. Any absent child
 * stops the chain and raises a NullPointerException naming that id, so a binding exists only when
 * every view is present. Callers reach the views through the final public fields and the layout
 * itself through getRoot.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any widget type with the gap_view id.
   */
  @NonNull
  public final View gapView;

  @NonNull
  public final ImageView gpayIcon;

  /**
   * One of two Guidelines. Both are found through the same child search as visible widgets, since
   * a Guideline is itself a View.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView paymentBalance;

  @NonNull
  public final TextView paymentMethodChange;

  @NonNull
  public final View paymentMethodDivider;

  @NonNull
  public final ImageView paymentMethodImage;

  @NonNull
  public final ConstraintLayout paymentMethodImageContainer;

  /**
   * A ConstraintLayout found below the root, not the root itself, because the child search never
   * inspects rootView.
   */
  @NonNull
  public final ConstraintLayout paymentMethodParent;

  /**
   * Bound separately from paymentMethodRadioGroup; both are required, and nothing here links the
   * two.
   */
  @NonNull
  public final RadioButton paymentMethodRadioButton;

  @NonNull
  public final RadioGroup paymentMethodRadioGroup;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final ConstraintLayout paymentMethodUsePoints;

  @NonNull
  public final CheckBox paymentMethodUsePointsCheckbox;

  @NonNull
  public final TextView paymentUsePointsTitle;

  @NonNull
  public final Guideline topGuideline;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull View gapView,
      @NonNull ImageView gpayIcon, @NonNull Guideline guideline, @NonNull TextView paymentBalance,
      @NonNull TextView paymentMethodChange, @NonNull View paymentMethodDivider,
      @NonNull ImageView paymentMethodImage,
      @NonNull ConstraintLayout paymentMethodImageContainer,
      @NonNull ConstraintLayout paymentMethodParent,
      @NonNull RadioButton paymentMethodRadioButton, @NonNull RadioGroup paymentMethodRadioGroup,
      @NonNull TextView paymentMethodTitle, @NonNull ConstraintLayout paymentMethodUsePoints,
      @NonNull CheckBox paymentMethodUsePointsCheckbox, @NonNull TextView paymentUsePointsTitle,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.gapView = gapView;
    this.gpayIcon = gpayIcon;
    this.guideline = guideline;
    this.paymentBalance = paymentBalance;
    this.paymentMethodChange = paymentMethodChange;
    this.paymentMethodDivider = paymentMethodDivider;
    this.paymentMethodImage = paymentMethodImage;
    this.paymentMethodImageContainer = paymentMethodImageContainer;
    this.paymentMethodParent = paymentMethodParent;
    this.paymentMethodRadioButton = paymentMethodRadioButton;
    this.paymentMethodRadioGroup = paymentMethodRadioGroup;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentMethodUsePoints = paymentMethodUsePoints;
    this.paymentMethodUsePointsCheckbox = paymentMethodUsePointsCheckbox;
    this.paymentUsePointsTitle = paymentUsePointsTitle;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so that the item root, not the parent, reaches bind.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each of the sixteen steps below stores its id before the lookup, so a break carries the
    // right id out. With gap_view present but gpay_icon missing, id ends as the gpay_icon id and
    // no later view is checked.
    missingId: {
      id = R.id.gap_view;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.gpay_icon;
      ImageView gpayIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpayIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.payment_balance;
      TextView paymentBalance = ViewBindings.findChildViewById(rootView, id);
      if (paymentBalance == null) {
        break missingId;
      }

      id = R.id.payment_method_change;
      TextView paymentMethodChange = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodChange == null) {
        break missingId;
      }

      id = R.id.payment_method_divider;
      View paymentMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDivider == null) {
        break missingId;
      }

      id = R.id.payment_method_image;
      ImageView paymentMethodImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodImage == null) {
        break missingId;
      }

      id = R.id.payment_method_image_container;
      // The search covers every level under the root, so this lookup succeeds wherever the
      // container sits in the hierarchy.
      ConstraintLayout paymentMethodImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodImageContainer == null) {
        break missingId;
      }

      id = R.id.payment_method_parent;
      ConstraintLayout paymentMethodParent = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodParent == null) {
        break missingId;
      }

      id = R.id.payment_method_radio_button;
      RadioButton paymentMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRadioButton == null) {
        break missingId;
      }

      id = R.id.payment_method_radio_group;
      RadioGroup paymentMethodRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRadioGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_title;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.payment_method_use_points;
      ConstraintLayout paymentMethodUsePoints = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodUsePoints == null) {
        break missingId;
      }

      id = R.id.payment_method_use_points_checkbox;
      // A view with this id that is not a CheckBox fails the assignment with ClassCastException
      // instead of taking the missing-view path.
      CheckBox paymentMethodUsePointsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodUsePointsCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_use_points_title;
      TextView paymentUsePointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentUsePointsTitle == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups succeed, so a root that is not a
      // ConstraintLayout is detected at this point with ClassCastException.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, gapView, gpayIcon, guideline,
          paymentBalance, paymentMethodChange, paymentMethodDivider, paymentMethodImage,
          paymentMethodImageContainer, paymentMethodParent, paymentMethodRadioButton,
          paymentMethodRadioGroup, paymentMethodTitle, paymentMethodUsePoints,
          paymentMethodUsePointsCheckbox, paymentUsePointsTitle, topGuideline);
    }
    // Resolves the numeric id to its full resource name so the error names the child that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
