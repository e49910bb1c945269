/*
 * Gives typed access to one transaction row built from item_transaction: the address, date, time,
 * total, types and cashback texts, plus a main icon and a bonus icon. inflate creates the tree and
 * passes it to bind. bind looks up all eight children in a fixed order and only then builds the
 * binding, so a binding either has every field set or is never created. A missing child stops the
 * lookup and raises NullPointerException with that child's resource name. A root that is not a
 * LinearLayout raises ClassCastException.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

/**
 * A view binding class for the layout: res/layout/item_transaction.xml.
 * <p>
 * Provides direct references to the views that have an id in the corresponding layout.
 */
public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTransactionAddress;

  @NonNull
  public final ImageView itemTransactionBonusIcon;

  @NonNull
  public final TextView itemTransactionCashback;

  @NonNull
  public final TextView itemTransactionDate;

  @NonNull
  public final ImageView itemTransactionIcon;

  @NonNull
  public final TextView itemTransactionTime;

  @NonNull
  public final TextView itemTransactionTotal;

  @NonNull
  public final TextView itemTransactionTypes;

  /**
   * Private so instances come only from bind, which ensures none of the nine arguments is null.
   */
  private ItemTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTransactionAddress, @NonNull ImageView itemTransactionBonusIcon,
      @NonNull TextView itemTransactionCashback, @NonNull TextView itemTransactionDate,
      @NonNull ImageView itemTransactionIcon, @NonNull TextView itemTransactionTime,
      @NonNull TextView itemTransactionTotal, @NonNull TextView itemTransactionTypes) {
    this.rootView = rootView;
    this.itemTransactionAddress = itemTransactionAddress;
    this.itemTransactionBonusIcon = itemTransactionBonusIcon;
    this.itemTransactionCashback = itemTransactionCashback;
    this.itemTransactionDate = itemTransactionDate;
    this.itemTransactionIcon = itemTransactionIcon;
    this.itemTransactionTime = itemTransactionTime;
    this.itemTransactionTotal = itemTransactionTotal;
    this.itemTransactionTypes = itemTransactionTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's LayoutParams type shape the root's layout params
    // without attaching it. The addView below attaches only when asked, and a true flag needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The block exits at the first absent view and leaves id pointing at it. The checks run in
    // alphabetical order, so if both item_transaction_icon and item_transaction_total are absent,
    // the message names item_transaction_icon.
    missingId: {
      // id is reassigned before every lookup because the code after the block reads it to build
      // the error message.
      id = R.id.item_transaction_address;
      TextView itemTransactionAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionAddress == null) {
        break missingId;
      }

      id = R.id.item_transaction_bonus_icon;
      ImageView itemTransactionBonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionBonusIcon == null) {
        break missingId;
      }

      id = R.id.item_transaction_cashback;
      TextView itemTransactionCashback = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionCashback == null) {
        break missingId;
      }

      id = R.id.item_transaction_date;
      TextView itemTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionDate == null) {
        break missingId;
      }

      id = R.id.item_transaction_icon;
      ImageView itemTransactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionIcon == null) {
        break missingId;
      }

      id = R.id.item_transaction_time;
      TextView itemTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionTime == null) {
        break missingId;
      }

      id = R.id.item_transaction_total;
      TextView itemTransactionTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionTotal == null) {
        break missingId;
      }

      id = R.id.item_transaction_types;
      TextView itemTransactionTypes = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionTypes == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a missing child is reported even when the root
      // type is also wrong.
      return new ItemTransactionBinding((LinearLayout) rootView, itemTransactionAddress,
          itemTransactionBonusIcon, itemTransactionCashback, itemTransactionDate, itemTransactionIcon,
          itemTransactionTime, itemTransactionTotal, itemTransactionTypes);
    }
    // getResourceName yields a package:type/name string, for example
    // lt.solderel.android.coffeeinn:id/item_transaction_date, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
