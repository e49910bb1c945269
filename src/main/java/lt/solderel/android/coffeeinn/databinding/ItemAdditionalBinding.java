/*
 * Holds typed references to the twelve views of the item_additional layout under a
 * ConstraintLayout root. Two of them are ConstraintLayout Groups and one is a Guideline: helper
 * objects that sit in the hierarchy but draw nothing. Either inflate overload builds the tree and
 * hands its root to bind. bind looks the twelve views up in a fixed order and constructs the
 * binding only if all are found; otherwise it throws NullPointerException with the name of the
 * first missing ID. Once the object exists, every field is final and non-null.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.CounterView;

public final class ItemAdditionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox additionalCheckbox;

  @NonNull
  public final CounterView additionalCounter;

  @NonNull
  public final TextView additionalDescription;

  /**
   * Typed only as View, so callers can change its visibility or layout but get no subclass methods
   * without a cast.
   */
  @NonNull
  public final View additionalDivider;

  @NonNull
  public final TextView additionalExtraPrice;

  @NonNull
  public final TextView additionalPrice;

  @NonNull
  public final TextView additionalTitle;

  /**
   * A Guideline only positions the views constrained to it; moving it, for example with
   * setGuidelinePercent, shifts every one of those views.
   */
  @NonNull
  public final Guideline horizontalGuideCounter;

  /**
   * Setting a Group's visibility applies to every view it references, so modifierGroup and
   * separatorGroup each toggle a set of views at once. Which views belong to each Group is decided
   * in the layout, not here.
   */
  @NonNull
  public final Group modifierGroup;

  @NonNull
  public final View separatorDivider;

  @NonNull
  public final Group separatorGroup;

  @NonNull
  public final TextView separatorTitle;

  private ItemAdditionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox additionalCheckbox, @NonNull CounterView additionalCounter,
      @NonNull TextView additionalDescription, @NonNull View additionalDivider,
      @NonNull TextView additionalExtraPrice, @NonNull TextView additionalPrice,
      @NonNull TextView additionalTitle, @NonNull Guideline horizontalGuideCounter,
      @NonNull Group modifierGroup, @NonNull View separatorDivider, @NonNull Group separatorGroup,
      @NonNull TextView separatorTitle) {
    this.rootView = rootView;
    this.additionalCheckbox = additionalCheckbox;
    this.additionalCounter = additionalCounter;
    this.additionalDescription = additionalDescription;
    this.additionalDivider = additionalDivider;
    this.additionalExtraPrice = additionalExtraPrice;
    this.additionalPrice = additionalPrice;
    this.additionalTitle = additionalTitle;
    this.horizontalGuideCounter = horizontalGuideCounter;
    this.modifierGroup = modifierGroup;
    this.separatorDivider = separatorDivider;
    this.separatorGroup = separatorGroup;
    this.separatorTitle = separatorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root gets no container layout parameters
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the addView below is the only way
    // the root gets attached. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id set to the view that was not
    // found. For example, with additional_price missing, five lookups pass and the message names
    // additional_price.
    missingId: {
      id = R.id.additional_checkbox;
      CheckBox additionalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (additionalCheckbox == null) {
        break missingId;
      }

      id = R.id.additional_counter;
      CounterView additionalCounter = ViewBindings.findChildViewById(rootView, id);
      if (additionalCounter == null) {
        break missingId;
      }

      id = R.id.additional_description;
      TextView additionalDescription = ViewBindings.findChildViewById(rootView, id);
      if (additionalDescription == null) {
        break missingId;
      }

      id = R.id.additional_divider;
      View additionalDivider = ViewBindings.findChildViewById(rootView, id);
      if (additionalDivider == null) {
        break missingId;
      }

      id = R.id.additional_extra_price;
      TextView additionalExtraPrice = ViewBindings.findChildViewById(rootView, id);
      if (additionalExtraPrice == null) {
        break missingId;
      }

      id = R.id.additional_price;
      TextView additionalPrice = ViewBindings.findChildViewById(rootView, id);
      if (additionalPrice == null) {
        break missingId;
      }

      id = R.id.additional_title;
      TextView additionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalTitle == null) {
        break missingId;
      }

      id = R.id.horizontalGuideCounter;
      // Guideline and Group are views in the hierarchy, so the same ID search that finds the
      // visible views finds them too; a layout without them fails here.
      Guideline horizontalGuideCounter = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideCounter == null) {
        break missingId;
      }

      id = R.id.modifier_group;
      Group modifierGroup = ViewBindings.findChildViewById(rootView, id);
      if (modifierGroup == null) {
        break missingId;
      }

      id = R.id.separator_divider;
      View separatorDivider = ViewBindings.findChildViewById(rootView, id);
      if (separatorDivider == null) {
        break missingId;
      }

      id = R.id.separator_group;
      Group separatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (separatorGroup == null) {
        break missingId;
      }

      id = R.id.separator_title;
      TextView separatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (separatorTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root class fails here
      // with ClassCastException, even though all twelve children were found.
      return new ItemAdditionalBinding((ConstraintLayout) rootView, additionalCheckbox,
          additionalCounter, additionalDescription, additionalDivider, additionalExtraPrice,
          additionalPrice, additionalTitle, horizontalGuideCounter, modifierGroup, separatorDivider,
          separatorGroup, separatorTitle);
    }
    // Resolved only after a failed lookup, so getResourceName is paid for only on the error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
