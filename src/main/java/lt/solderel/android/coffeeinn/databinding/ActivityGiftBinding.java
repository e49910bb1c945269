/*
 * Gives typed access to the eleven required views of the activity_gift layout: two LoadingButton
 * views, two ImageView views, six TextView views and a CardView, all under a ScrollView root.
 * Callers get an instance either by inflating the layout or by passing an already inflated root to
 * bind, and inflate always ends in bind. bind checks the views in a fixed order and stops at the
 * first one it cannot find, so an instance exists only when every child is present. The references
 * are final, so the binding stays tied to the tree it was built from.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class ActivityGiftBinding implements ViewBinding {
  /**
   * Stored privately and returned by getRoot as a ScrollView rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoadingButton claimButton;

  @NonNull
  public final LoadingButton closeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView itemGiftBarcode;

  @NonNull
  public final TextView itemGiftBarcodeNumbers;

  @NonNull
  public final CardView itemGiftCard;

  @NonNull
  public final TextView itemGiftDescription;

  @NonNull
  public final TextView itemGiftName;

  @NonNull
  public final TextView itemGiftPhone;

  @NonNull
  public final TextView itemGiftTitle;

  @NonNull
  public final TextView itemGiftValid;

  /**
   * Private: the only caller is bind, which passes in eleven children it has already checked for
   * null, so no field here can be null.
   */
  private ActivityGiftBinding(@NonNull ScrollView rootView, @NonNull LoadingButton claimButton,
      @NonNull LoadingButton closeButton, @NonNull ImageView imageView,
      @NonNull ImageView itemGiftBarcode, @NonNull TextView itemGiftBarcodeNumbers,
      @NonNull CardView itemGiftCard, @NonNull TextView itemGiftDescription,
      @NonNull TextView itemGiftName, @NonNull TextView itemGiftPhone,
      @NonNull TextView itemGiftTitle, @NonNull TextView itemGiftValid) {
    this.rootView = rootView;
    this.claimButton = claimButton;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.itemGiftBarcode = itemGiftBarcode;
    this.itemGiftBarcodeNumbers = itemGiftBarcodeNumbers;
    this.itemGiftCard = itemGiftCard;
    this.itemGiftDescription = itemGiftDescription;
    this.itemGiftName = itemGiftName;
    this.itemGiftPhone = itemGiftPhone;
    this.itemGiftTitle = itemGiftTitle;
    this.itemGiftValid = itemGiftValid;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With no parent, the inflater has no
   * container from which to derive the root's layout parameters.
   */
  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the view is added by the
    // explicit addView call below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child. Throws ClassCastException if
   * rootView is not a ScrollView, or if a found child's type differs from its field's type.
   */
  @NonNull
  public static ActivityGiftBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported. If both closeButton and
      // item_gift_valid are absent, only closeButton is named, because the block exits at the
      // first null.
      id = R.id.claimButton;
      LoadingButton claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      LoadingButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      id = R.id.item_gift_name;
      TextView itemGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftName == null) {
        break missingId;
      }

      id = R.id.item_gift_phone;
      TextView itemGiftPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftPhone == null) {
        break missingId;
      }

      id = R.id.item_gift_title;
      TextView itemGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTitle == null) {
        break missingId;
      }

      id = R.id.item_gift_valid;
      TextView itemGiftValid = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftValid == null) {
        break missingId;
      }

      return new ActivityGiftBinding((ScrollView) rootView, claimButton, closeButton, imageView,
          itemGiftBarcode, itemGiftBarcodeNumbers, itemGiftCard, itemGiftDescription, itemGiftName,
          itemGiftPhone, itemGiftTitle, itemGiftValid);
    }
    // id still holds the value assigned just before the lookup that failed; getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
