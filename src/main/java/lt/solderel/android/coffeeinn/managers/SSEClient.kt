/*
 * Opens a server-sent-events stream to the order status endpoint and forwards its callbacks to an
 * SSEHandler. initSse builds the HTTP connection using the stored access token and wraps it in a
 * background event source, whose DefaultEventHandler relays open, close, message and error events
 * to the handler. It then closes any previous stream off the calling thread and starts the new
 * one. eventSourceSse keeps the current stream so that disconnect can close it later.
 */
package lt.solderel.android.coffeeinn.managers

import android.content.Context
import android.os.Build
import android.os.Process
import com.launchdarkly.eventsource.ConnectStrategy
import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.eventsource.MessageEvent
import com.launchdarkly.eventsource.background.BackgroundEventHandler
import com.launchdarkly.eventsource.background.BackgroundEventSource
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.utils.PrefsUtils
import okhttp3.internal.closeQuietly
import org.json.JSONException

/**
 * Service to take care of requesting and disposing of SSE.
 * @param context Context of the application.
 */
class SSEClient @Inject constructor(private val context: Context) {
    /**
     * The stream started most recently; it is replaced on each initSse.
     */
    private var eventSourceSse: EventSource? = null
    private var sseHandlers: SSEHandler? = null

    /**
     * Request SSE.
     * @param sseHandler Callback handler from SSE broadcast.
     * @param errorCallback Callback handler for possible errors.
     */
    fun initSse(sseHandler: SSEHandler, errorCallback: (Throwable) -> Unit) {
        sseHandlers = sseHandler
        val orderStatusEndpoint = ConfigManager.orderStatusEndpoint
        try {
            // Below API 26 nothing is started and no error is reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val handler: BackgroundEventHandler = DefaultEventHandler(
                    sseHandler
                )
                // The connect attempt fails after 3 seconds, and a read times out only after 600
                // seconds with no data, so a quiet order stream can stay open for ten minutes.
                val eventSourceBuilder = EventSource.Builder(
                    ConnectStrategy.http(
                        URL(orderStatusEndpoint)
                    ).header("Authorization", "Bearer " + PrefsUtils.getAccessToken(context))
                        .header("x-gonpay-client", "Cg0IBAwNCwQNBw0EBA0NDw")
                        .header("Language", "en")
                        .connectTimeout(3, TimeUnit.SECONDS)
                        .readTimeout(600, TimeUnit.SECONDS)
                )

                val builder: BackgroundEventSource.Builder =
                    BackgroundEventSource.Builder(handler, eventSourceBuilder)
                        .threadPriority(Process.THREAD_PRIORITY_BACKGROUND)

                val eventSource = builder.build()
                // The old stream is closed in an IO coroutine so that a blocking close does not
                // hold up the caller; the new stream is stored before it starts so that disconnect
                // can reach it.
                eventSourceSse?.let { previous ->
                    CoroutineScope(Dispatchers.IO).launch { previous.closeQuietly() }
                }
                eventSourceSse = eventSource.eventSource
                // Events are delivered to DefaultEventHandler on the background source's own
                // threads, not on the caller's thread.
                eventSource.start()
            }
        } catch (e: Exception) {
            // Failures while building the stream, such as a malformed endpoint URL, go to
            // errorCallback instead of propagating.
            errorCallback(e)
        }
    }

    /**
     * Dispose SSE clients on background thread to avoid blocking UI.
     */
    fun disconnect() {
        // closeQuietly already ignores close errors; the catch guards anything else thrown inside
        // the coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                eventSourceSse?.let {
                    it.closeQuietly()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Default event handler for SSE client broadcast.
     * @param sseHandler Callback handler from SSE broadcast.
     */
    private class DefaultEventHandler(private val sseHandler: SSEHandler) :
        BackgroundEventHandler {
        override fun onOpen() {
            sseHandler.onSSEConnectionOpened()
        }

        override fun onClosed() {
            sseHandler.onSSEConnectionClosed()
        }

        @Throws(JSONException::class)
        override fun onMessage(event: String, messageEvent: MessageEvent) {
            sseHandler.onSSEEventReceived(event, messageEvent)
        }

        /**
         * Comment lines in the stream are ignored.
         */
        override fun onComment(comment: String) {
        }

        override fun onError(t: Throwable) {
            sseHandler.onSSEError(t)
        }
    }
}
