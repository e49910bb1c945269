package lt.solderel.android.coffeeinn.liveActivity

/**
 * The steps of an order as the status stream reports them, in the order they happen; CANCELED can
 * come at any step.
 */
enum class OrderStatusNotificationState {
    PAID,
    CONFIRMED,
    PREPARED,
    READY,
    SENT,
    DELIVERED,
    CANCELED
}
