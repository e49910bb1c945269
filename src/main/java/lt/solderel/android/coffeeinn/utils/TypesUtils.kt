/*
 * Converts between raw strings and the app's order-related enums, in both directions. Each parser
 * accepts only a few exact spellings per case, usually lowercase and capitalized, and returns a
 * fixed fallback value for anything else instead of throwing. Each serializer maps every enum case
 * to one fixed string. The functions share no state and can be called in any order.
 */
package lt.solderel.android.coffeeinn.utils

import lt.solderel.android.coffeeinn.liveActivity.OrderStatusNotificationState
import lt.solderel.android.coffeeinn.liveActivity.OrderStatusNotificationStatus
import lt.solderel.android.coffeeinn.models.order.DeliveryType
import lt.solderel.android.coffeeinn.models.order.OrderPaymentType
import lt.solderel.android.coffeeinn.models.order.OrderStatus
import lt.solderel.android.coffeeinn.models.order.menu.ModifierType

/**
 * Matching is exact, so "driveIn", "DRIVEIN" or an empty string all fall through to Store, the
 * same result as a real "store".
 */
fun nameToDeliveryType(name: String): DeliveryType {
    return if (name == "DriveIn" || name == "drivein") {
        DeliveryType.DriveIn
    } else if (name == "takeaway" || name == "Takeaway") {
        DeliveryType.Takeaway
    } else if (name == "Store" || name == "store") {
        DeliveryType.Store
    } else if (name == "delivery" || name == "Delivery") {
        DeliveryType.Delivery
    } else {
        DeliveryType.Store
    }
}

/**
 * The exhaustive when returns capitalized names that nameToDeliveryType maps back to the same
 * case, so the two functions round-trip.
 */
fun deliveryTypeToString(deliveryType: DeliveryType): String {
    return when (deliveryType) {
        DeliveryType.Takeaway -> "Takeaway"
        DeliveryType.DriveIn -> "DriveIn"
        DeliveryType.Store -> "Store"
        DeliveryType.Delivery -> "Delivery"
    }
}

/**
 * Any string other than the two spellings of credit, including "CREDIT", becomes Prepaid, so the
 * else branch gives the same result as the prepaid branch.
 */
fun nameToPaymentType(name: String): OrderPaymentType {
    return if (name == "credit" || name == "Credit") {
        OrderPaymentType.Credit
    } else if (name == "prepaid" || name == "Prepaid") {
        OrderPaymentType.Prepaid
    } else {
        OrderPaymentType.Prepaid
    }
}

/**
 * InProgress accepts three spellings, while the other statuses accept two; an unknown string such
 * as "Pending" yields Created, the same as an actual "created".
 */
fun nameToOrderStatus(name: String): OrderStatus {
    return if (name == "Cancelled" || name == "cancelled") {
        OrderStatus.Cancelled
    } else if (name == "Created" || name == "created") {
        OrderStatus.Created
    } else if (name == "inprogress" || name == "inProgress" || name == "InProgress") {
        OrderStatus.InProgress
    } else if (name == "closed" || name == "Closed") {
        OrderStatus.Closed
    } else if (name == "delivered" || name == "Delivered") {
        OrderStatus.Delivered
    } else if (name == "Paid" || name == "paid") {
        OrderStatus.Paid
    } else if (name == "Ready" || name == "ready") {
        OrderStatus.Ready
    } else {
        OrderStatus.Created
    }
}

/**
 * Switches on the state of the notification status wrapper rather than on OrderStatus; every
 * lowercase output here is accepted by toOrderStatusNotificationState, so the two functions
 * round-trip.
 */
fun orderStatusToString(status: OrderStatusNotificationStatus): String {
    return when (status.state) {
        OrderStatusNotificationState.CANCELED -> "canceled"
        OrderStatusNotificationState.PREPARED -> "prepared"
        OrderStatusNotificationState.READY -> "ready"
        OrderStatusNotificationState.CONFIRMED -> "confirmed"
        OrderStatusNotificationState.PAID -> "paid"
        OrderStatusNotificationState.DELIVERED -> "delivered"
        OrderStatusNotificationState.SENT -> "sent"
    }
}

/**
 * "Cancelled" with a double l, which nameToOrderStatus accepts, is not listed here and falls
 * through to PAID.
 */
fun String.toOrderStatusNotificationState(): OrderStatusNotificationState {
    return when (this) {
        "prepared", "Prepared" -> OrderStatusNotificationState.PREPARED
        "confirmed", "Confirmed" -> OrderStatusNotificationState.CONFIRMED
        "delivered", "Delivered" -> OrderStatusNotificationState.DELIVERED
        "canceled", "Canceled" -> OrderStatusNotificationState.CANCELED
        "Paid", "paid" -> OrderStatusNotificationState.PAID
        "Sent", "sent" -> OrderStatusNotificationState.SENT
        "Ready", "ready" -> OrderStatusNotificationState.READY
        else -> OrderStatusNotificationState.PAID
    }
}

/**
 * The receiver is nullable, and null, like any unlisted string, gives Default; both singular and
 * plural bean spellings give CoffeeBeans.
 */
fun String?.toModifierType(): ModifierType {
    return when (this) {
        "coffeeBean", "CoffeeBean", "coffeeBeans", "CoffeeBeans" -> ModifierType.CoffeeBeans
        "default", "Default" -> ModifierType.Default
        else -> ModifierType.Default
    }
}
