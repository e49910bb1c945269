package lt.solderel.android.coffeeinn.models.order

/**
 * status is kept as a raw string, not mapped to a type.
 */
data class SSEEventData(
    val orderId: String,     // Corresponds to "orderId" inside "data"
    val userId: String,      // Corresponds to "userId" inside "data"
    val status: String       // Corresponds to "status" inside "data"
);
