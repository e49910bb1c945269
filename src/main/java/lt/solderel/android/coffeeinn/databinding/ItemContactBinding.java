/*
 * Holds direct references to the four child views of the item_contact layout (two ImageViews and
 * two TextViews) under its RelativeLayout root. Both inflate overloads end in bind, which looks
 * each child up once, so callers read fields instead of searching the view tree again. If any
 * child cannot be found, bind throws instead of returning a partly filled object, so every field
 * is non-null on any instance that exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemContactIcon;

  @NonNull
  public final ImageView itemContactMask;

  @NonNull
  public final TextView itemContactName;

  @NonNull
  public final TextView itemContactNumber;

  private ItemContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemContactIcon,
      @NonNull ImageView itemContactMask, @NonNull TextView itemContactName,
      @NonNull TextView itemContactNumber) {
    this.rootView = rootView;
    this.itemContactIcon = itemContactIcon;
    this.itemContactMask = itemContactMask;
    this.itemContactName = itemContactName;
    this.itemContactNumber = itemContactNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets it supply layout parameters without adding
    // the view yet. The view is added by hand below only when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that failed.
    // For example, if the icon is found but the mask is not, id holds R.id.item_contact_mask when
    // control reaches the throw.
    missingId: {
      id = R.id.item_contact_icon;
      ImageView itemContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemContactIcon == null) {
        break missingId;
      }

      id = R.id.item_contact_mask;
      ImageView itemContactMask = ViewBindings.findChildViewById(rootView, id);
      if (itemContactMask == null) {
        break missingId;
      }

      id = R.id.item_contact_name;
      TextView itemContactName = ViewBindings.findChildViewById(rootView, id);
      if (itemContactName == null) {
        break missingId;
      }

      id = R.id.item_contact_number;
      TextView itemContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemContactNumber == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed. The cast throws
      // ClassCastException if the root passed in is not a RelativeLayout.
      return new ItemContactBinding((RelativeLayout) rootView, itemContactIcon, itemContactMask,
          itemContactName, itemContactNumber);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
