/*
 * Runs a foreground service that shows one order-status notification and replaces it as the status
 * changes. Callers go through startService, which packs the status, store name, order number and
 * an update flag into the start intent. onStartCommand then either creates the channel and
 * promotes the service to the foreground, or, for updates, reposts the notification under the same
 * ID. Both paths build the card with OrderStatusNotificationManager and attach a PendingIntent
 * that reopens MainActivity with the status, and a delivered status stops the service.
 */
package lt.solderel.android.coffeeinn.managers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Singleton
import lt.solderel.android.coffeeinn.activities.MainActivity
import lt.solderel.android.coffeeinn.liveActivity.OrderStatusNotificationManager

/**
 * Background service class to show order status notifications via notification system.
 */
@AndroidEntryPoint(Service::class)
@Singleton
class OrderNotificationService : Hilt_OrderNotificationService() {

    /**
     * Shared by startForeground and notify, so an update replaces the existing card instead of
     * adding a second one.
     */
    private val NOTIFICATION_ID: Int = 1

    /**
     * Starts order notification foreground service and posts a notification to the user.
     */
    companion object {
        fun startService(
            context: Context,
            status: String,
            storeName: String,
            orderNumber: String,
            isUpdate: Boolean = false
        ) {
            // These extra keys must match the ones read in onStartCommand; isUpdate chooses
            // between the repost path and the startForeground path.
            val startIntent = Intent(context, OrderNotificationService::class.java)
            startIntent.putExtra("open_order_status", status)
            startIntent.putExtra("store_name", storeName)
            startIntent.putExtra("order_id", orderNumber)
            startIntent.putExtra("is_update", isUpdate)
            // On API 26 and above this asks the system for a foreground start; the first,
            // non-update start is the one that calls startForeground.
            ContextCompat.startForegroundService(context, startIntent)
        }

        /**
         * Stops order notification service.
         */
        fun stopService(context: Context) {
            val stopIntent = Intent(context, OrderNotificationService::class.java)
            // The intent names only the component, so it targets this service whatever extras were
            // used to start it.
            context.stopService(stopIntent)
        }
    }

    /**
     * The service is start-only; returning null means clients cannot bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Starts order tracking foreground service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val status = intent?.getStringExtra("open_order_status")
        val storeName = intent?.getStringExtra("store_name")
        val orderId = intent?.getStringExtra("order_id")
        val isUpdate = intent?.getBooleanExtra("is_update", false)!!

        // On the first start the channel is created before the notification is posted, and
        // startForeground then promotes the service.
        if (!isUpdate) {
            createNotificationChannel()
            val pendingIntent = returnPendingIntent(status)
            // Missing extras fall back to defaults: a null store name shows "Caffeine", and a null
            // status or order ID becomes an empty string.
            val notification = OrderStatusNotificationManager(
                this,
                storeName ?: "Caffeine",
                status ?: "",
                orderId ?: ""
            ).build()
            notification.contentIntent = pendingIntent
            startForeground(NOTIFICATION_ID, notification)

        } else {
            updateNotification(storeName ?: "", orderId ?: "", status ?: "")
        }

        // Both capitalisations are checked; any other spelling, such as "DELIVERED", leaves the
        // service running.
        if (status == "Delivered" || status == "delivered") {
            stopSelf()
        }
        // START_NOT_STICKY means the system does not recreate the service if its process is
        // killed.
        return START_NOT_STICKY
    }

    /**
     * Updates notification card status depending on the order status.
     * @param storeName Selected store for the order.
     * @param orderNumber Order number/ID.
     * @param status Custom status title displayed in the notification card.
     */
    fun updateNotification(storeName: String, orderNumber: String, status: String) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fresh PendingIntent is built so that tapping the updated card carries the latest
        // status; posting under NOTIFICATION_ID replaces the card shown by startForeground.
        val pendingIntent = returnPendingIntent(status)
        val builder = OrderStatusNotificationManager(
            this,
            storeName,
            status,
            orderNumber
        ).build()
        builder.contentIntent = pendingIntent
        notificationManager.notify(NOTIFICATION_ID, builder)
    }

    /**
     * Prepares notification channel.
     */
    private fun createNotificationChannel() {
        val channel: NotificationChannel
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Channels exist only from API 26, so on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = NotificationChannel(
                ConfigManager.channelId,
                ConfigManager.channelName,
                importance
            )
            val notificationManager =
                getSystemService(NotificationManager::class.java)!!
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * PendingIntent to open the app from the notification card.
     */
    private fun returnPendingIntent(status: String?): PendingIntent {
        val notificationIntent =
            Intent(this, MainActivity::class.java).apply {
                putExtra("open_order_status", status)
            }
        // Request code 0 together with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
        // its status extra each time, so the card opens with the most recent status.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        return pendingIntent
    }

}
