/*
 * Holds a Cart's order fields without its payment type, all of them nullable.
 */
package lt.solderel.android.coffeeinn.models.order

data class OrderRequest(
        val orderTypeId: String?,
        val products: List<Product>?,
        val note: String?,
        val storeId: String?,
        val deliveryType: String?,
        val deliveryPoint: String?
)
