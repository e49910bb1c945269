/*
 * Turns one order's status string into a Notification with custom collapsed and expanded layouts.
 * `build` maps the string to an OrderStatusNotificationState, then uses that state to choose the
 * status text, the progress value drawn as a bitmap, and whether the card stays ongoing. Each call
 * builds new RemoteViews from the constructor values, so an update means creating a new manager
 * with the new status and building again.
 */
package lt.solderel.android.coffeeinn.liveActivity

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.managers.ConfigManager
import lt.solderel.android.coffeeinn.utils.createProgressBitmap
import lt.solderel.android.coffeeinn.utils.toOrderStatusNotificationState

/**
 * Builds the ongoing order card: the store name when collapsed, and the store, the status text
 * and a progress ring when expanded. The caller sets contentIntent and posts it.
 */
class OrderStatusNotificationManager(
    private val context: Context,
    private val storeName: String,
    private val status: String,
    private val orderId: String
) {
    fun build(): Notification {
        // The mapping from text to state is done by a utils extension.
        val state = status.toOrderStatusNotificationState()

        val collapsed = RemoteViews(context.packageName, R.layout.notification_order_tracking)
        collapsed.setTextViewText(R.id.order_notification_store_name, storeName)

        val expanded = RemoteViews(context.packageName, R.layout.notification_order_tracking_expanded)
        expanded.setTextViewText(R.id.order_notification_store_name_expanded, storeName)
        // The chosen string resource is formatted with the order id as its argument.
        expanded.setTextViewText(R.id.order_notification_status, context.getString(statusText(state), orderId))
        // The same steps as the order button: a fifth when paid, half when confirmed, full after.
        val progress = when (state) {
            OrderStatusNotificationState.PAID -> 20
            OrderStatusNotificationState.CONFIRMED -> 50
            else -> 100
        }
        // The progress bitmap is drawn as a square of PROGRESS_SIZE pixels on each side.
        expanded.setImageViewBitmap(R.id.notification_progress, createProgressBitmap(progress, PROGRESS_SIZE, PROGRESS_SIZE))

        // On Android 8 and later, a notification whose channel has not been created is not shown,
        // so the ConfigManager channel must exist before this is posted.
        return NotificationCompat.Builder(context, ConfigManager.channelId)
            .setSmallIcon(R.drawable.ic_app_notif)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(collapsed)
            .setCustomBigContentView(expanded)
            .setOngoing(state != OrderStatusNotificationState.DELIVERED && state != OrderStatusNotificationState.CANCELED)
            .setOnlyAlertOnce(true)
            .build()
    }

    /**
     * Covers all seven states with no else branch, so each state has its own text.
     */
    private fun statusText(state: OrderStatusNotificationState): Int = when (state) {
        OrderStatusNotificationState.PAID -> R.string.order_notification_paid
        OrderStatusNotificationState.CONFIRMED -> R.string.order_notification_confirmed
        OrderStatusNotificationState.PREPARED -> R.string.order_notification_prepared
        OrderStatusNotificationState.READY -> R.string.order_notification_ready
        OrderStatusNotificationState.SENT -> R.string.order_notification_sent
        OrderStatusNotificationState.DELIVERED -> R.string.order_notification_delivered
        OrderStatusNotificationState.CANCELED -> R.string.order_notification_canceled
    }

    private companion object {
        const val PROGRESS_SIZE = 120
    }
}
