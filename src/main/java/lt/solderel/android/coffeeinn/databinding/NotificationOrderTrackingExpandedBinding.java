/*
 * Binds notification_order_tracking_expanded, exposing a progress ImageView, a status text and a
 * store-name text under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * finds the three children by id, and only then casts the root and constructs the binding. The
 * store-name view has its own id, order_notification_store_name_expanded, which differs from the
 * id NotificationOrderTrackingBinding looks up.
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
 * A view binding class for the layout: res/layout/notification_order_tracking_expanded.xml.
 * <p>
 * Provides direct references to the views that have an id in the corresponding layout.
 */
public final class NotificationOrderTrackingExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, found by the id notification_progress.
   */
  @NonNull
  public final ImageView notificationProgress;

  @NonNull
  public final TextView orderNotificationStatus;

  @NonNull
  public final TextView orderNotificationStoreNameExpanded;

  /**
   * Private so every instance passes through bind, which has already checked each argument for
   * null.
   */
  private NotificationOrderTrackingExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationProgress, @NonNull TextView orderNotificationStatus,
      @NonNull TextView orderNotificationStoreNameExpanded) {
    this.rootView = rootView;
    this.notificationProgress = notificationProgress;
    this.orderNotificationStatus = orderNotificationStatus;
    this.orderNotificationStoreNameExpanded = orderNotificationStoreNameExpanded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root gets no parent-specific layout params and stays
   * detached.
   */
  @NonNull
  public static NotificationOrderTrackingExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationOrderTrackingExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, addView below attaches the
    // root, and parent must be non-null.
    View root = inflater.inflate(R.layout.notification_order_tracking_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationOrderTrackingExpandedBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in the order notification_progress, order_notification_status,
    // order_notification_store_name_expanded. For example, if the status text is absent, the
    // store-name lookup never runs and the message names order_notification_status.
    missingId: {
      id = R.id.notification_progress;
      ImageView notificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (notificationProgress == null) {
        break missingId;
      }

      id = R.id.order_notification_status;
      TextView orderNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderNotificationStatus == null) {
        break missingId;
      }

      id = R.id.order_notification_store_name_expanded;
      TextView orderNotificationStoreNameExpanded = ViewBindings.findChildViewById(rootView, id);
      if (orderNotificationStoreNameExpanded == null) {
        break missingId;
      }

      return new NotificationOrderTrackingExpandedBinding((LinearLayout) rootView,
          notificationProgress, orderNotificationStatus, orderNotificationStoreNameExpanded);
    }
    // getResourceName converts the failing numeric id into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
