/*
 * Background work that subscribes to order status events and pushes each new status both to the
 * app and to the order notification. doWork starts the SSE stream with this worker as its handler
 * and returns success straight away. Statuses then arrive through onSSEEventReceived, which emits
 * them on StatusWorkerDataHolder and, if location permission was granted, updates the
 * notification. Errors are only logged to Crashlytics.
 */
package lt.solderel.android.coffeeinn.managers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.launchdarkly.eventsource.MessageEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.data.OrderRepository
import lt.solderel.android.coffeeinn.utils.PrefsUtils
import org.json.JSONException
import org.json.JSONObject

class StatusWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
    val sseClient: SSEClient,
    private val orderRepository: OrderRepository
) :
    CoroutineWorker(context, workerParams), SSEHandler {

    /**
     * Read once when the worker is constructed, so later changes to the saved order are not picked
     * up.
     */
    private val orderAddress = PrefsUtils.getOrderAddress(context)
    private val orderNumber = PrefsUtils.getOrderNumber(context)
    /**
     * Starts as denied and is set in doWork only after the stream has been started.
     */
    private var permissionCheck: Int = PackageManager.PERMISSION_DENIED

    override suspend fun doWork(): Result {

        try {
            sseClient.initSse(this) {
                FirebaseCrashlytics.getInstance().log(it.localizedMessage)
            }
            permissionCheck = ContextCompat.checkSelfPermission(
                context.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            return Result.success()
        } catch (error: Exception) {
            sseClient.disconnect()
            return Result.failure()
        }

    }

    @Throws(JSONException::class)
    override fun onSSEEventReceived(event: String, messageEvent: MessageEvent) {
        // Expects JSON such as {"data":{"status":"Ready"}}; invalid JSON or a missing data object
        // throws JSONException to the caller.
        val jsonObj = JSONObject(messageEvent.data).getJSONObject("data")
        if (jsonObj.has("status")) {
            val status = jsonObj.getString("status")
            // emitUpdate suspends, so it runs in a new coroutine rather than blocking the stream's
            // callback thread.
            CoroutineScope(Dispatchers.Main).launch {
                StatusWorkerDataHolder.emitUpdate(status)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && permissionCheck == PackageManager.PERMISSION_GRANTED) {
                // Passing true makes the service repost the notification instead of calling
                // startForeground.
                OrderNotificationService.startService(
                    context, status, orderAddress, orderNumber, true
                )
            }
        }

    }

    override fun onSSEConnectionOpened() {

    }

    override fun onSSEConnectionClosed() {

    }

    override fun onSSEError(t: Throwable) {
        FirebaseCrashlytics.getInstance()
            .log(t.localizedMessage)
    }

}
