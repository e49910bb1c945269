/*
 * Wraps one inflated item_loyalty_card layout whose root is a CardView, resolving its icon, number
 * text, progress bar and remove text once so callers read them as typed fields. Both inflate
 * variants create the layout and hand its root to bind, which checks each required child and
 * builds the instance. bind can also be called on a root inflated elsewhere. The root doubles as
 * itemGiftCard, so that field and getRoot return the same CardView.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.ColoredProgressBar;

public final class ItemLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind fills both from one cast of the root, because the card is the
   * layout root and is never searched for as a child.
   */
  @NonNull
  public final CardView itemGiftCard;

  @NonNull
  public final ImageView itemLoyaltyIcon;

  @NonNull
  public final TextView itemLoyaltyNumber;

  @NonNull
  public final ColoredProgressBar itemLoyaltyProgress;

  @NonNull
  public final TextView itemLoyaltyRemove;

  private ItemLoyaltyCardBinding(@NonNull CardView rootView, @NonNull CardView itemGiftCard,
      @NonNull ImageView itemLoyaltyIcon, @NonNull TextView itemLoyaltyNumber,
      @NonNull ColoredProgressBar itemLoyaltyProgress, @NonNull TextView itemLoyaltyRemove) {
    this.rootView = rootView;
    this.itemGiftCard = itemGiftCard;
    this.itemLoyaltyIcon = itemLoyaltyIcon;
    this.itemLoyaltyNumber = itemLoyaltyNumber;
    this.itemLoyaltyProgress = itemLoyaltyProgress;
    this.itemLoyaltyRemove = itemLoyaltyRemove;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. parent only supplies matching layout params, and addView below
    // does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so a break leaves it naming the first missing view. If
    // item_loyalty_number is absent, the message names it and the progress and remove lookups
    // never run.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view error.
      CardView itemGiftCard = (CardView) rootView;

      id = R.id.item_loyalty_icon;
      ImageView itemLoyaltyIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLoyaltyIcon == null) {
        break missingId;
      }

      id = R.id.item_loyalty_number;
      TextView itemLoyaltyNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemLoyaltyNumber == null) {
        break missingId;
      }

      id = R.id.item_loyalty_progress;
      ColoredProgressBar itemLoyaltyProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemLoyaltyProgress == null) {
        break missingId;
      }

      id = R.id.item_loyalty_remove;
      TextView itemLoyaltyRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemLoyaltyRemove == null) {
        break missingId;
      }

      return new ItemLoyaltyCardBinding((CardView) rootView, itemGiftCard, itemLoyaltyIcon,
          itemLoyaltyNumber, itemLoyaltyProgress, itemLoyaltyRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
