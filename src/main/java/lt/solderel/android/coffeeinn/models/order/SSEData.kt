package lt.solderel.android.coffeeinn.models.order

/**
 * Mirrors one server-sent event; data must be present as an object.
 */
data class SSEData(
    val id: String,          // Corresponds to "id" field
    val event: String,       // Corresponds to "event" field
    val data: SSEEventData   // Corresponds to "data" field which is an object
);
