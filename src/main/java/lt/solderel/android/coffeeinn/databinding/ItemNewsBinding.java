/*
 * Gives typed access to the six views of one item_news layout under a FrameLayout root: an image,
 * a location text with its icon, a time text and two title texts. inflate builds the layout and
 * delegates to bind, which resolves every child in a fixed order and stops at the first one that
 * is absent. The fields are final, so a binding always points at the views of the root it was made
 * from.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemNewsImage;

  @NonNull
  public final TextView itemNewsLocation;

  @NonNull
  public final ImageView itemNewsLocationIcon;

  @NonNull
  public final TextView itemNewsTime;

  @NonNull
  public final TextView itemNewsTitle;

  @NonNull
  public final TextView itemNewsTitleBold;

  private ItemNewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemNewsImage,
      @NonNull TextView itemNewsLocation, @NonNull ImageView itemNewsLocationIcon,
      @NonNull TextView itemNewsTime, @NonNull TextView itemNewsTitle,
      @NonNull TextView itemNewsTitleBold) {
    this.rootView = rootView;
    this.itemNewsImage = itemNewsImage;
    this.itemNewsLocation = itemNewsLocation;
    this.itemNewsLocationIcon = itemNewsLocationIcon;
    this.itemNewsTime = itemNewsTime;
    this.itemNewsTitle = itemNewsTitle;
    this.itemNewsTitleBold = itemNewsTitleBold;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent rather than the item root that bind needs.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_news_image;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches. A match of another type fails this assignment with
      // ClassCastException instead.
      ImageView itemNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsImage == null) {
        break missingId;
      }

      id = R.id.item_news_location;
      TextView itemNewsLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsLocation == null) {
        break missingId;
      }

      id = R.id.item_news_location_icon;
      ImageView itemNewsLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsLocationIcon == null) {
        break missingId;
      }

      id = R.id.item_news_time;
      TextView itemNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsTime == null) {
        break missingId;
      }

      id = R.id.item_news_title;
      TextView itemNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsTitle == null) {
        break missingId;
      }

      id = R.id.item_news_title_bold;
      TextView itemNewsTitleBold = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsTitleBold == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups succeed, so a wrong root type is
      // reported here and not earlier.
      return new ItemNewsBinding((FrameLayout) rootView, itemNewsImage, itemNewsLocation,
          itemNewsLocationIcon, itemNewsTime, itemNewsTitle, itemNewsTitleBold);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
