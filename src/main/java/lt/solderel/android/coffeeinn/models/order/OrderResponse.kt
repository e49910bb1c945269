/*
 * Holds a created order's details. A plain class, so it has no generated equals or copy. The
 * payment fields stay null when absent.
 */
package lt.solderel.android.coffeeinn.models.order

class OrderResponse(
        val id: String,
        val deliveryDate: String,
        val status: String,
        val orderNumber: String,
        val note: String,
        val stripeClientSecret: String? = null,
        val clientSecret: String? =null,
        val amountToPay: Double? = null,
        val paymentTypes: List<String>? = null
)
