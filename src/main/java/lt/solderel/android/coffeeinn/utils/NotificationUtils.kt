/*
 * Builds and posts a single app notification that, when tapped, brings MainActivity forward with
 * extras telling it which tab or order status to show. sendNotification first decides whether to
 * show anything at all. It then fills the intent from the category and wraps it in a
 * PendingIntent. Finally it posts through the NotificationManager on the general channel.
 * createNotificationChannels registers that channel, and on Android 8 and later a notification
 * posted to an unregistered channel is not shown, so it has to run before the first
 * sendNotification.
 */
package lt.solderel.android.coffeeinn.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import androidx.core.app.NotificationCompat
import lt.solderel.android.coffeeinn.App
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.activities.MainActivity
import lt.solderel.android.coffeeinn.models.NotificationBody

object NotificationUtils {

    /**
     * Every notification reuses this id, so a new one replaces the one still shown instead of
     * stacking beside it.
     */
    private const val NOTIFICATION_ID = 1

    private const val NOTIFICATION_CHANNEL_GENERAL = "NOTIFICATION_CHANNEL_GENERAL"

    fun sendNotification(
        context: Context,
        category: NotificationBody.Category?,
        title: String?,
        message: String?,
        showInBackgroundOnly: Boolean?,
        status: String? = null
    ) {
        // Skips only when background-only delivery was asked for and at least one activity is
        // resumed; a null flag counts as false.
        if(showInBackgroundOnly == true && App.resumedActivities > 0) {
            return
        }

        val intent = Intent(context, MainActivity::class.java)
        // Together these flags hand the intent to an existing MainActivity at the top of the task
        // instead of starting a second copy on top of it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // A null or any other category adds no extra, so the tap just opens MainActivity.
        when (category) {
            NotificationBody.Category.News -> {
                // A bottom bar item id: the news tab, and the wallet for transactions.
                intent.putExtra("tab_to_open", R.id.newsFragment)
            }

            NotificationBody.Category.NewTransaction -> {
                intent.putExtra("tab_to_open", R.id.walletFragment)
            }
            NotificationBody.Category.OrderStatusUpdated -> {
                // A missing status becomes an empty string, so every order-status notification
                // carries this extra.
                intent.putExtra("open_order_status", status ?: "")
            }
            else -> {}
        }
        // Android 12 requires an explicit mutability flag; with request code 0 and UPDATE_CURRENT
        // the same PendingIntent is reused and its extras are replaced by the newest ones.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val color = context.resources.getColor(R.color.colorAccent)
        // The message is parsed as HTML, so markup is shown as styled text; priority and sound
        // only act before Android 8, after that the channel's importance governs.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                context
            )
                .setSmallIcon(R.drawable.ic_caffeine_logo_notifications)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_caffeine_logo_notifications
                    )
                )
                .setColor(color)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentText(Html.fromHtml(message ?: ""))
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
                .setChannelId(NOTIFICATION_CHANNEL_GENERAL)

        val notificationManager: NotificationManager?
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager!!.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Creating a channel whose id already exists only updates its name and description, so
     * repeated calls keep the user's settings.
     */
    fun createNotificationChannels(context: Context) {
        val notificationChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_GENERAL,
            "General",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.description = "General notifications channel"
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun getNotificationIcon() = R.drawable.ic_app_notif
}
