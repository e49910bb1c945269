/*
 * Binds the notification_order_tracking layout, exposing a single store-name TextView under a
 * LinearLayout root. inflate builds the tree, and bind finds the text by id before casting the
 * root.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

/**
 * A view binding class for the layout: res/layout/notification_order_tracking.xml.
 * <p>
 * Provides direct references to the views that have an id in the corresponding layout.
 */
public final class NotificationOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up. If it is absent, bind throws NullPointerException naming
   * order_notification_store_name.
   */
  @NonNull
  public final TextView orderNotificationStoreName;

  private NotificationOrderTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderNotificationStoreName) {
    this.rootView = rootView;
    this.orderNotificationStoreName = orderNotificationStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params without adding the view. addView below
    // attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.notification_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationOrderTrackingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With a single lookup the labeled block still serves as the failure path: break leaves id set
    // for the message built below.
    missingId: {
      id = R.id.order_notification_store_name;
      TextView orderNotificationStoreName = ViewBindings.findChildViewById(rootView, id);
      if (orderNotificationStoreName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookup, so a different root type throws
      // ClassCastException only once the child was found.
      return new NotificationOrderTrackingBinding((LinearLayout) rootView,
          orderNotificationStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
