/*
 * Builds the navigation actions that lead away from the products screen. One goes to a single
 * product screen, carrying a product id, the cafe and an optional cart item id, product and edit
 * flag. The other passes a cafe string on to a graph-wide action for product categories. The
 * private constructor and the companion factories mean callers only ever receive NavDirections
 * values, whose arguments Bundle is rebuilt each time it is read.
 */
package lt.solderel.android.coffeeinn.fragments.order.products

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import lt.solderel.android.coffeeinn.NavGraphOrderDirections
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.models.order.menu.MenuProduct
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

class ProductsFragmentDirections private constructor() {
    private data class ActionProductsFragmentToProductFragment(
        val productId: String,
        val cafe: OrderCafe,
        val inCartProductId: String? = null,
        val product: MenuProduct? = null,
        val isEdit: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_productsFragment_to_productFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Optional values are written even when null or left at their default, so the
                // destination always finds every key.
                result.putString("inCartProductId", this.inCartProductId)
                result.putString("productId", this.productId)
                // product is nullable, hence the nullable casts; if MenuProduct implemented
                // neither interface, the product would be left out silently, whereas a cafe of
                // such a type throws.
                if (Parcelable::class.java.isAssignableFrom(MenuProduct::class.java)) {
                    result.putParcelable("product", this.product as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MenuProduct::class.java)) {
                    result.putSerializable("product", this.product as Serializable?)
                }
                result.putBoolean("isEdit", this.isEdit)
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    result.putParcelable("cafe", this.cafe as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    result.putSerializable("cafe", this.cafe as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderCafe::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Example: calling this with "p1" and a cafe yields isEdit false and a null
         * inCartProductId and product, and all five keys are still written to the bundle.
         */
        fun actionProductsFragmentToProductFragment(
            productId: String,
            cafe: OrderCafe,
            inCartProductId: String? = null,
            product: MenuProduct? = null,
            isEdit: Boolean = false
        ): NavDirections =
                ActionProductsFragmentToProductFragment(productId, cafe, inCartProductId, product,
                        isEdit)

        /**
         * Takes the cafe as a String rather than an OrderCafe and hands it on unchanged to the
         * shared graph-level action.
         */
        fun globalProductCategoriesFragment(cafe: String): NavDirections =
                NavGraphOrderDirections.globalProductCategoriesFragment(cafe)
    }
}
