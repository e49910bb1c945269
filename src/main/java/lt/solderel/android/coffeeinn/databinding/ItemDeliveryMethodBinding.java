/*
 * Holds references to the seven children of the item_delivery_method layout under a
 * ConstraintLayout root: two TextViews, an ImageView, a plain View, a RadioButton, a RadioGroup
 * and an EditText. inflate creates the layout and optionally attaches it to a parent; both
 * overloads then pass the result to bind. bind checks the children one by one in the order they
 * are declared, and the first absent child stops the process with a NullPointerException naming
 * that id. No instance can exist with any child missing.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ItemDeliveryMethodBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot(). Every child field, by contrast, is
   * public and final, so callers change what the views show but never which views are referenced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryMethodDescription;

  /**
   * This field is typed as a plain View, so no widget-specific methods are available through it
   * without a cast.
   */
  @NonNull
  public final View deliveryMethodDivider;

  @NonNull
  public final ImageView deliveryMethodImage;

  @NonNull
  public final RadioButton deliveryMethodRadioButton;

  @NonNull
  public final RadioGroup deliveryMethodRadioGroup;

  @NonNull
  public final TextView deliveryMethodTitle;

  /**
   * The EditText is found and required the same way as the display-only views, so a layout variant
   * without it cannot be bound at all.
   */
  @NonNull
  public final EditText deliveryParkingEditText;

  private ItemDeliveryMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryMethodDescription, @NonNull View deliveryMethodDivider,
      @NonNull ImageView deliveryMethodImage, @NonNull RadioButton deliveryMethodRadioButton,
      @NonNull RadioGroup deliveryMethodRadioGroup, @NonNull TextView deliveryMethodTitle,
      @NonNull EditText deliveryParkingEditText) {
    this.rootView = rootView;
    this.deliveryMethodDescription = deliveryMethodDescription;
    this.deliveryMethodDivider = deliveryMethodDivider;
    this.deliveryMethodImage = deliveryMethodImage;
    this.deliveryMethodRadioButton = deliveryMethodRadioButton;
    this.deliveryMethodRadioGroup = deliveryMethodRadioGroup;
    this.deliveryMethodTitle = deliveryMethodTitle;
    this.deliveryParkingEditText = deliveryParkingEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent so its layout parameters are resolved, but
    // attaching is left to the check below. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryMethodBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The id is reassigned before every lookup. If, say, the first four children are found and the
    // radio group is not, id holds R.id.delivery_method_radio_group when the break jumps to the
    // throw.
    missingId: {
      id = R.id.delivery_method_description;
      TextView deliveryMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodDescription == null) {
        break missingId;
      }

      id = R.id.delivery_method_divider;
      View deliveryMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodDivider == null) {
        break missingId;
      }

      id = R.id.delivery_method_image;
      ImageView deliveryMethodImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodImage == null) {
        break missingId;
      }

      id = R.id.delivery_method_radio_button;
      RadioButton deliveryMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodRadioButton == null) {
        break missingId;
      }

      id = R.id.delivery_method_radio_group;
      RadioGroup deliveryMethodRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodRadioGroup == null) {
        break missingId;
      }

      id = R.id.delivery_method_title;
      TextView deliveryMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodTitle == null) {
        break missingId;
      }

      id = R.id.delivery_parking_edit_text;
      EditText deliveryParkingEditText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryParkingEditText == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemDeliveryMethodBinding((ConstraintLayout) rootView,
          deliveryMethodDescription, deliveryMethodDivider, deliveryMethodImage,
          deliveryMethodRadioButton, deliveryMethodRadioGroup, deliveryMethodTitle,
          deliveryParkingEditText);
    }
    // The resource name, rather than the raw integer, goes into the message so a failed bind
    // points to the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
