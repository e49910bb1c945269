/*
 * Binds the item_credit_card layout: a radio button, an icon, a custom ColoredProgressBar and
 * three TextViews inside a CardView root. Callers inflate through one of the overloads or hand an
 * existing view to bind. bind resolves the children in a fixed order and either returns a fully
 * populated object or throws naming the first view it could not find. The itemCreditCard field
 * refers to the same object as the root, so it is always present and is never looked up.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.ColoredProgressBar;

public final class ItemCreditCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton itemCreditActive;

  @NonNull
  public final CardView itemCreditCard;

  @NonNull
  public final ImageView itemCreditIcon;

  @NonNull
  public final TextView itemCreditName;

  @NonNull
  public final ColoredProgressBar itemCreditProgress;

  @NonNull
  public final TextView itemCreditRemove;

  @NonNull
  public final TextView itemCreditType;

  private ItemCreditCardBinding(@NonNull CardView rootView,
      @NonNull RadioButton itemCreditActive, @NonNull CardView itemCreditCard,
      @NonNull ImageView itemCreditIcon, @NonNull TextView itemCreditName,
      @NonNull ColoredProgressBar itemCreditProgress, @NonNull TextView itemCreditRemove,
      @NonNull TextView itemCreditType) {
    this.rootView = rootView;
    this.itemCreditActive = itemCreditActive;
    this.itemCreditCard = itemCreditCard;
    this.itemCreditIcon = itemCreditIcon;
    this.itemCreditName = itemCreditName;
    this.itemCreditProgress = itemCreditProgress;
    this.itemCreditRemove = itemCreditRemove;
    this.itemCreditType = itemCreditType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters. The explicit
    // addView then makes attaching depend only on the flag, which requires a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.item_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The label block works as an early exit: any break skips the constructor call and goes
    // straight to the throw, with id still holding the last id assigned.
    missingId: {
      id = R.id.item_credit_active;
      RadioButton itemCreditActive = ViewBindings.findChildViewById(rootView, id);
      if (itemCreditActive == null) {
        break missingId;
      }

      // The card is the root itself, so no lookup or null check is needed and id is not updated. A
      // failure on the next lookup therefore reports item_credit_icon, not the card.
      CardView itemCreditCard = (CardView) rootView;

      id = R.id.item_credit_icon;
      ImageView itemCreditIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCreditIcon == null) {
        break missingId;
      }

      id = R.id.item_credit_name;
      TextView itemCreditName = ViewBindings.findChildViewById(rootView, id);
      if (itemCreditName == null) {
        break missingId;
      }

      id = R.id.item_credit_progress;
      ColoredProgressBar itemCreditProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemCreditProgress == null) {
        break missingId;
      }

      id = R.id.item_credit_remove;
      TextView itemCreditRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemCreditRemove == null) {
        break missingId;
      }

      id = R.id.item_credit_type;
      TextView itemCreditType = ViewBindings.findChildViewById(rootView, id);
      if (itemCreditType == null) {
        break missingId;
      }

      // The root appears twice in this call, once as the root and once as itemCreditCard (the same
      // object cast earlier). Both getRoot() and itemCreditCard return that one view.
      return new ItemCreditCardBinding((CardView) rootView, itemCreditActive, itemCreditCard,
          itemCreditIcon, itemCreditName, itemCreditProgress, itemCreditRemove, itemCreditType);
    }
    // The resource name gives a readable message. For example, a layout lacking the progress bar
    // yields a message ending in the full name of item_credit_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
