/*
 * Data holder for an order type and the delivery and payment type strings it allows.
 */
package lt.solderel.android.coffeeinn.models.order

/**
 * The description field has no fixed type and defaults to null.
 */
data class OrderTypes (
    val id: String?,
    val name: String?,
    val description: Any? = null,
    val deliveryTypes: List<String>,
    val paymentTypes: List<String>,
)
