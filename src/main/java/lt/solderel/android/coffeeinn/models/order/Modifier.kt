/*
 * Describes one modifier chosen for a product, with its quantity, size and group. Price, modifier
 * type and required flag are JVM-transient fields, so serializers that honor that modifier leave
 * them out.
 */
package lt.solderel.android.coffeeinn.models.order

import lt.solderel.android.coffeeinn.models.order.menu.ModifierType

data class Modifier(
        @Transient var price: Double,
        @Transient val modifierType: ModifierType,
        val productId: String,
        var sizeId: String?,
        val name: String?,
        var quantity: Int,
        val groupModifierId: String,
        @Transient val isRequired: Boolean
) {
    /**
     * Builds a new Modifier from the current values, which gives the same result as copy().
     */
    fun returnModifier(): Modifier {
        return Modifier(
                price,
                modifierType,
                productId,
                sizeId,
                name,
                quantity,
                groupModifierId,
                isRequired
        )
    }
}
