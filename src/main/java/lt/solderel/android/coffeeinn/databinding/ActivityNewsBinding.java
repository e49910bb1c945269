/*
 * Binds the news screen layout, whose root is a ScrollView, to 24 typed child views: TextViews,
 * ImageViews, LinearLayout and RelativeLayout containers, a Mapbox MapView and two LoadingButtons.
 * inflate turns R.layout.activity_news into views and passes the root to bind. bind looks up each
 * child by id in a fixed order and calls the private constructor only when all 24 are present;
 * otherwise it throws, naming the first one absent.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class ActivityNewsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView driveDistance;

  @NonNull
  public final TextView driveTime;

  /**
   * eventDrive, eventDriveWalk and eventWalk are each bound under their own id, so all three must
   * exist in the layout at the same time for bind to succeed.
   */
  @NonNull
  public final LinearLayout eventDrive;

  @NonNull
  public final LinearLayout eventDriveWalk;

  @NonNull
  public final LinearLayout eventWalk;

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

  @NonNull
  public final ImageView newsCurrentLocation;

  @NonNull
  public final TextView newsDescription;

  /**
   * Typed as the app's LoadingButton, so the view under news_free_coffee_button must be that class
   * or a subclass; a plain Button there makes bind throw ClassCastException.
   */
  @NonNull
  public final LoadingButton newsFreeCoffeeButton;

  @NonNull
  public final RelativeLayout newsFreeCoffeeContainer;

  @NonNull
  public final TextView newsFreeCoffeeDescription;

  @NonNull
  public final ImageView newsFreeCoffeeIcon;

  @NonNull
  public final TextView newsFreeCoffeeLabel;

  /**
   * Declared as the Mapbox MapView; bind only finds and stores it and makes no other call on it.
   */
  @NonNull
  public final MapView newsMap;

  /**
   * Found by its own id, independently of newsMap; bind does not check how the two views are
   * nested.
   */
  @NonNull
  public final RelativeLayout newsMapContainer;

  @NonNull
  public final LinearLayout newsMoreInfo;

  @NonNull
  public final LoadingButton newsShowGift;

  @NonNull
  public final TextView walkDistance;

  @NonNull
  public final TextView walkTime;

  private ActivityNewsBinding(@NonNull ScrollView rootView, @NonNull TextView driveDistance,
      @NonNull TextView driveTime, @NonNull LinearLayout eventDrive,
      @NonNull LinearLayout eventDriveWalk, @NonNull LinearLayout eventWalk,
      @NonNull ImageView itemNewsImage, @NonNull TextView itemNewsLocation,
      @NonNull ImageView itemNewsLocationIcon, @NonNull TextView itemNewsTime,
      @NonNull TextView itemNewsTitle, @NonNull TextView itemNewsTitleBold,
      @NonNull ImageView newsCurrentLocation, @NonNull TextView newsDescription,
      @NonNull LoadingButton newsFreeCoffeeButton,
      @NonNull RelativeLayout newsFreeCoffeeContainer,
      @NonNull TextView newsFreeCoffeeDescription, @NonNull ImageView newsFreeCoffeeIcon,
      @NonNull TextView newsFreeCoffeeLabel, @NonNull MapView newsMap,
      @NonNull RelativeLayout newsMapContainer, @NonNull LinearLayout newsMoreInfo,
      @NonNull LoadingButton newsShowGift, @NonNull TextView walkDistance,
      @NonNull TextView walkTime) {
    this.rootView = rootView;
    this.driveDistance = driveDistance;
    this.driveTime = driveTime;
    this.eventDrive = eventDrive;
    this.eventDriveWalk = eventDriveWalk;
    this.eventWalk = eventWalk;
    this.itemNewsImage = itemNewsImage;
    this.itemNewsLocation = itemNewsLocation;
    this.itemNewsLocationIcon = itemNewsLocationIcon;
    this.itemNewsTime = itemNewsTime;
    this.itemNewsTitle = itemNewsTitle;
    this.itemNewsTitleBold = itemNewsTitleBold;
    this.newsCurrentLocation = newsCurrentLocation;
    this.newsDescription = newsDescription;
    this.newsFreeCoffeeButton = newsFreeCoffeeButton;
    this.newsFreeCoffeeContainer = newsFreeCoffeeContainer;
    this.newsFreeCoffeeDescription = newsFreeCoffeeDescription;
    this.newsFreeCoffeeIcon = newsFreeCoffeeIcon;
    this.newsFreeCoffeeLabel = newsFreeCoffeeLabel;
    this.newsMap = newsMap;
    this.newsMapContainer = newsMapContainer;
    this.newsMoreInfo = newsMoreInfo;
    this.newsShowGift = newsShowGift;
    this.walkDistance = walkDistance;
    this.walkTime = walkTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no parent layout params, and the caller adds
    // getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated ScrollView rather than parent,
    // and attaching is done separately afterwards. With attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break out of this block leaves id on the missing view. The
    // lookups run in alphabetical order of id name and the first gap wins: with both news_map and
    // walk_time absent, the error names news_map and walk_time is never searched.
    missingId: {
      id = R.id.drive_distance;
      // findChildViewById is generic and its result is cast to the local variable's type, so a
      // view with this id but another class throws ClassCastException instead of breaking out.
      TextView driveDistance = ViewBindings.findChildViewById(rootView, id);
      if (driveDistance == null) {
        break missingId;
      }

      id = R.id.drive_time;
      TextView driveTime = ViewBindings.findChildViewById(rootView, id);
      if (driveTime == null) {
        break missingId;
      }

      id = R.id.event_drive;
      LinearLayout eventDrive = ViewBindings.findChildViewById(rootView, id);
      if (eventDrive == null) {
        break missingId;
      }

      id = R.id.event_drive_walk;
      LinearLayout eventDriveWalk = ViewBindings.findChildViewById(rootView, id);
      if (eventDriveWalk == null) {
        break missingId;
      }

      id = R.id.event_walk;
      LinearLayout eventWalk = ViewBindings.findChildViewById(rootView, id);
      if (eventWalk == null) {
        break missingId;
      }

      id = R.id.item_news_image;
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

      id = R.id.news_current_location;
      ImageView newsCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (newsCurrentLocation == null) {
        break missingId;
      }

      id = R.id.news_description;
      TextView newsDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsDescription == null) {
        break missingId;
      }

      id = R.id.news_free_coffee_button;
      LoadingButton newsFreeCoffeeButton = ViewBindings.findChildViewById(rootView, id);
      if (newsFreeCoffeeButton == null) {
        break missingId;
      }

      id = R.id.news_free_coffee_container;
      RelativeLayout newsFreeCoffeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsFreeCoffeeContainer == null) {
        break missingId;
      }

      id = R.id.news_free_coffee_description;
      TextView newsFreeCoffeeDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsFreeCoffeeDescription == null) {
        break missingId;
      }

      id = R.id.news_free_coffee_icon;
      ImageView newsFreeCoffeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsFreeCoffeeIcon == null) {
        break missingId;
      }

      id = R.id.news_free_coffee_label;
      TextView newsFreeCoffeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsFreeCoffeeLabel == null) {
        break missingId;
      }

      // The MapView lookup has no special case: an absent map breaks out like any TextView would,
      // so a layout without the map cannot be bound.
      id = R.id.news_map;
      MapView newsMap = ViewBindings.findChildViewById(rootView, id);
      if (newsMap == null) {
        break missingId;
      }

      id = R.id.news_map_container;
      RelativeLayout newsMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsMapContainer == null) {
        break missingId;
      }

      id = R.id.news_more_info;
      LinearLayout newsMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (newsMoreInfo == null) {
        break missingId;
      }

      id = R.id.news_show_gift;
      LoadingButton newsShowGift = ViewBindings.findChildViewById(rootView, id);
      if (newsShowGift == null) {
        break missingId;
      }

      id = R.id.walk_distance;
      TextView walkDistance = ViewBindings.findChildViewById(rootView, id);
      if (walkDistance == null) {
        break missingId;
      }

      id = R.id.walk_time;
      TextView walkTime = ViewBindings.findChildViewById(rootView, id);
      if (walkTime == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all 24 lookups succeed, so a root of another type with
      // every child present fails here with ClassCastException.
      return new ActivityNewsBinding((ScrollView) rootView, driveDistance, driveTime, eventDrive,
          eventDriveWalk, eventWalk, itemNewsImage, itemNewsLocation, itemNewsLocationIcon,
          itemNewsTime, itemNewsTitle, itemNewsTitleBold, newsCurrentLocation, newsDescription,
          newsFreeCoffeeButton, newsFreeCoffeeContainer, newsFreeCoffeeDescription,
          newsFreeCoffeeIcon, newsFreeCoffeeLabel, newsMap, newsMapContainer, newsMoreInfo,
          newsShowGift, walkDistance, walkTime);
    }
    // Resolving the name once, after the block, gives all 24 lookups a single exit; for walk_time
    // the message ends in id/walk_time.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers that want to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
