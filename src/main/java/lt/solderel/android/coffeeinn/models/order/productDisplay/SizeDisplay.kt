/*
 * Holds one size option of a product with its label, price and CafeSize.
 */
package lt.solderel.android.coffeeinn.models.order.productDisplay

import lt.solderel.android.coffeeinn.fragments.order.product.CafeSize

data class SizeDisplay(
        val sizeId : String,
        val productId : String,
        val sizeLabel : String,
        val price : Double,
        val cafeSize: CafeSize

) {
        /**
         * Joins the label and the given price text, so label Large and price 2.50 give Large -
         * 2.50.
         */
        fun returnLabel(price : String): String {
                return "$sizeLabel - $price"
        }
}
