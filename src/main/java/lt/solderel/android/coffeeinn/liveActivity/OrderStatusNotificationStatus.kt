package lt.solderel.android.coffeeinn.liveActivity

/**
 * One order status as the notification shows it; utils/TypesUtils turns it into the status text
 * sent along with the service intent.
 */
data class OrderStatusNotificationStatus(val state: OrderStatusNotificationState)
