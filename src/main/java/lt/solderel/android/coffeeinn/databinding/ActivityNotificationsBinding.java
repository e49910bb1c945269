/*
 * Binds the notifications layout, a LinearLayout root holding four Switch views looked up by id.
 * inflate builds R.layout.activity_notifications and passes the root to bind. bind resolves the
 * switches in a fixed order and either returns a binding with all four set or throws, naming the
 * first absent id.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields are android.widget.Switch, so each id must belong to a Switch or a subclass; a
   * view of another class fails with ClassCastException during bind.
   */
  @NonNull
  public final Switch notificationsCafesNearby;

  @NonNull
  public final Switch notificationsCoffeeForFriend;

  @NonNull
  public final Switch notificationsNews;

  @NonNull
  public final Switch notificationsSpecialOffers;

  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull Switch notificationsCafesNearby, @NonNull Switch notificationsCoffeeForFriend,
      @NonNull Switch notificationsNews, @NonNull Switch notificationsSpecialOffers) {
    this.rootView = rootView;
    this.notificationsCafesNearby = notificationsCafesNearby;
    this.notificationsCoffeeForFriend = notificationsCoffeeForFriend;
    this.notificationsNews = notificationsNews;
    this.notificationsSpecialOffers = notificationsSpecialOffers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value on the inflated LinearLayout rather than parent;
    // if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the missing switch. If
    // notifications_news is absent, the first two are found, id becomes R.id.notifications_news,
    // and notifications_special_offers is never searched.
    missingId: {
      id = R.id.notifications_cafes_nearby;
      Switch notificationsCafesNearby = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCafesNearby == null) {
        break missingId;
      }

      id = R.id.notifications_coffee_for_friend;
      Switch notificationsCoffeeForFriend = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCoffeeForFriend == null) {
        break missingId;
      }

      id = R.id.notifications_news;
      Switch notificationsNews = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNews == null) {
        break missingId;
      }

      id = R.id.notifications_special_offers;
      Switch notificationsSpecialOffers = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSpecialOffers == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then throws ClassCastException
      // at this cast.
      return new ActivityNotificationsBinding((LinearLayout) rootView, notificationsCafesNearby,
          notificationsCoffeeForFriend, notificationsNews, notificationsSpecialOffers);
    }
    // Reports the id in package:type/entry form, so the example above ends in
    // id/notifications_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
