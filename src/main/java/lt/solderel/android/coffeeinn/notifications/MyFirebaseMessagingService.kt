/*
 * Turns each incoming push message into a NotificationBody, built from its "category" and
 * "message" data entries, and posts it on EventBus for in-app listeners. It then either shows a
 * system notification or, for order status updates, may start OrderNotificationService. Each shown
 * notification also posts a wallet refresh event. New push tokens are sent to the backend.
 */
package lt.solderel.android.coffeeinn.notifications

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.events.InAppNotificationReceivedEvent
import lt.solderel.android.coffeeinn.events.RefreshWalletEvent
import lt.solderel.android.coffeeinn.managers.OrderNotificationService
import lt.solderel.android.coffeeinn.models.NotificationBody
import lt.solderel.android.coffeeinn.models.NotificationTokenBody
import lt.solderel.android.coffeeinn.utils.DummyData
import lt.solderel.android.coffeeinn.utils.NotificationUtils
import org.greenrobot.eventbus.EventBus

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        try {
            // getValue throws if a key is missing and valueOf throws for an unknown category name.
            // The catch below swallows either case, so such a message posts nothing and shows
            // nothing.
            val category = NotificationBody.Category.valueOf(message.data.getValue("category"))

            NotificationBody(
                category,
                message.data.getValue("message")
            ).also {
                // Posted before branching, so in-app listeners get every parsed message, even one
                // whose branch throws later.
                EventBus.getDefault().post(InAppNotificationReceivedEvent(it))
                // Every category except OrderStatusUpdated shows a plain notification with no
                // status.
                when (category) {
                    NotificationBody.Category.CafeNearBy -> {
                        sendNotification(it)
                    }

                    NotificationBody.Category.CoffeeForFriend -> {
                        sendNotification(it)
                    }

                    NotificationBody.Category.Voice -> {
                        sendNotification(it)
                    }

                    NotificationBody.Category.News -> {
                        sendNotification(it)
                    }

                    NotificationBody.Category.FreeCoffee -> {
                        sendNotification(it)
                    }

                    NotificationBody.Category.NewTransaction -> {
                        sendNotification(it)
                    }

                    NotificationBody.Category.Topup -> {
                        sendNotification(it)
                    }

                    NotificationBody.Category.Discount -> {
                        sendNotification(it)
                    }

                    NotificationBody.Category.Gift -> {
                        sendNotification(it)
                    }

                    NotificationBody.Category.PromotionActivationFailed -> {
                        sendNotification(it)
                    }

                    NotificationBody.Category.OrderStatusUpdated -> {
                        // Parses the "data" entry as a JSON object and reads its "status" string.
                        // If "data" is not an object or lacks "status", the chain throws and the
                        // message is dropped by the catch.
                        val status = JsonParser.parseString(message.data.getValue("data").toString()).asJsonObject.asJsonObject.get("status").asString
                        // The service path needs API 26 or higher and granted fine location.
                        // Otherwise the status travels inside an ordinary notification.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ContextCompat.checkSelfPermission(
                                this, Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The address and order number are the fixed values from DummyData,
                            // not fields of the message.
                            OrderNotificationService.startService(this, status ?: "", DummyData.dummyAddress, DummyData.dummyOrerNumber)
                        } else {
                            sendNotification(it, status)
                        }
                    }

                    NotificationBody.Category.PaymentCardActivateSuccess -> {
                        sendNotification(it)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The title is always the app name. Every call also posts RefreshWalletEvent, so any shown
     * notification triggers a wallet refresh.
     */
    private fun sendNotification(body: NotificationBody, status: String? = null) {
        NotificationUtils.sendNotification(applicationContext, body.category ,getString(R.string.app_name), body.message, false, status)
        EventBus.getDefault().post(RefreshWalletEvent())
    }

    /**
     * Registration is enqueued asynchronously, and the empty MyCallback leaves the result to that
     * class's own handling.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Api.services.setNotificationToken(NotificationTokenBody(token)).enqueue(
            object : MyCallback<Void?>() {
            })
    }
}
