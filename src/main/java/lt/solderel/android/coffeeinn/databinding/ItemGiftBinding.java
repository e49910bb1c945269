/*
 * Binds the item_gift layout, whose RelativeLayout root contains a barcode ImageView, a nested
 * CardView and five TextViews. Callers inflate it or pass an existing view to bind. bind looks up
 * the seven children in a fixed order and either builds the object with all of them or throws
 * naming the first id it could not find. Field order, constructor parameter order and lookup order
 * all match, and that matching must be kept when views are added.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemGiftBarcode;

  @NonNull
  public final TextView itemGiftBarcodeNumbers;

  /**
   * Unlike the credit card layout, the CardView here is a child looked up by id, not the root. Its
   * absence therefore makes bind throw.
   */
  @NonNull
  public final CardView itemGiftCard;

  @NonNull
  public final TextView itemGiftDescription;

  @NonNull
  public final TextView itemGiftLabel;

  @NonNull
  public final TextView itemGiftName;

  @NonNull
  public final TextView itemGiftTitle;

  private ItemGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemGiftBarcode,
      @NonNull TextView itemGiftBarcodeNumbers, @NonNull CardView itemGiftCard,
      @NonNull TextView itemGiftDescription, @NonNull TextView itemGiftLabel,
      @NonNull TextView itemGiftName, @NonNull TextView itemGiftTitle) {
    this.rootView = rootView;
    this.itemGiftBarcode = itemGiftBarcode;
    this.itemGiftBarcodeNumbers = itemGiftBarcodeNumbers;
    this.itemGiftCard = itemGiftCard;
    this.itemGiftDescription = itemGiftDescription;
    this.itemGiftLabel = itemGiftLabel;
    this.itemGiftName = itemGiftName;
    this.itemGiftTitle = itemGiftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation. Attaching is a separate addView call
    // made only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each id is stored before its lookup, so the break target always knows which view failed. For
    // example, a layout with a barcode but no barcode numbers ends with id set to
    // R.id.item_gift_barcode_numbers.
    missingId: {
      id = R.id.item_gift_barcode;
      ImageView itemGiftBarcode = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftBarcode == null) {
        break missingId;
      }

      id = R.id.item_gift_barcode_numbers;
      TextView itemGiftBarcodeNumbers = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftBarcodeNumbers == null) {
        break missingId;
      }

      id = R.id.item_gift_card;
      CardView itemGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftCard == null) {
        break missingId;
      }

      id = R.id.item_gift_description;
      TextView itemGiftDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftDescription == null) {
        break missingId;
      }

      id = R.id.item_gift_label;
      TextView itemGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftLabel == null) {
        break missingId;
      }

      id = R.id.item_gift_name;
      TextView itemGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftName == null) {
        break missingId;
      }

      id = R.id.item_gift_title;
      TextView itemGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before any type mismatch of the root.
      return new ItemGiftBinding((RelativeLayout) rootView, itemGiftBarcode, itemGiftBarcodeNumbers,
          itemGiftCard, itemGiftDescription, itemGiftLabel, itemGiftName, itemGiftTitle);
    }
    // The resource name turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
