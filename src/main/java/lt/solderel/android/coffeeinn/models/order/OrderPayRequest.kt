/*
 * Carries the order id and the chosen payment type for paying an order.
 */
package lt.solderel.android.coffeeinn.models.order

data class OrderPayRequest(
        val orderId: String,
        val paymentType: String
)
