/*
 * Lists the ways an order can be handed to the customer.
 */
package lt.solderel.android.coffeeinn.models.order

enum class DeliveryType {
    Store,
    Takeaway,
    DriveIn,
    Delivery
}
