/*
 * Holds an order being assembled: chosen products, note, store, and the order type, delivery and
 * payment choices, which can be changed later.
 */
package lt.solderel.android.coffeeinn.models.order

data class Cart(
        var orderTypeId: String? = null,
        val products: List<Product>,
        var note: String? = null,
        var storeId: String,
        var deliveryType: String? = null,
        var paymentType: String? = null,
        var deliveryPoint: String? = null
)
