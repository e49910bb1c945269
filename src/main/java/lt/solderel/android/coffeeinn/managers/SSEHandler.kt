/*
 * Receives the lifecycle and message callbacks that SSEClient relays from its event stream;
 * onSSEEventReceived may throw JSONException while parsing.
 */
package lt.solderel.android.coffeeinn.managers

import com.launchdarkly.eventsource.MessageEvent
import org.json.JSONException

/**
 * Callbacks for SSE client broadcast.
 */
interface SSEHandler {
    fun onSSEConnectionOpened()
    fun onSSEConnectionClosed()

    @Throws(JSONException::class)
    fun onSSEEventReceived(event: String, messageEvent: MessageEvent)
    fun onSSEError(t: Throwable)
}
