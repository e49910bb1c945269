/*
 * Lists the stages an order can be in.
 */
package lt.solderel.android.coffeeinn.models.order

enum class OrderStatus {
    Created,
    Cancelled,
    Paid,
    InProgress,
    Ready,
    Delivered,
    Closed
}
