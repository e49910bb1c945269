/*
 * Builds the navigation requests that start from the cart screen. Each private data class pairs
 * one action id with its arguments. Its `arguments` getter packs those values into a new Bundle on
 * every read. Callers get instances only through the companion factories, which return the plain
 * `NavDirections` type.
 */
package lt.solderel.android.coffeeinn.fragments.order.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import lt.solderel.android.coffeeinn.NavGraphOrderDirections
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.models.order.menu.MenuProduct
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

@Suppress("unused")
class CartFragmentDirections private constructor() {
    /**
     * The cafe travels here as a plain string under the key "cafe", unlike the other actions,
     * which carry an `OrderCafe` object.
     */
    private data class ActionCartFragmentToProductCategoriesFragment(
        val cafe: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_cartFragment_to_productCategoriesFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("cafe", this.cafe)
            return result
        }
    }

    /**
     * Only `productId` and `cafe` are required. The other arguments default to null or false, so a
     * caller can open a product either fresh or for editing an existing cart entry.
     */
    private data class ActionCartFragmentToProductFragment(
        val productId: String,
        val cafe: OrderCafe,
        val inCartProductId: String? = null,
        val product: MenuProduct? = null,
        val isEdit: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_cartFragment_to_productFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("inCartProductId", this.inCartProductId)
            result.putString("productId", this.productId)
            // The check is made on the declared class, not on the runtime value, so the branch is
            // the same for every call. If `MenuProduct` implements neither interface, no "product"
            // entry is written and no error is raised.
            if (Parcelable::class.java.isAssignableFrom(MenuProduct::class.java)) {
                result.putParcelable("product", this.product as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MenuProduct::class.java)) {
                result.putSerializable("product", this.product as Serializable?)
            }
            result.putBoolean("isEdit", this.isEdit)
            // Unlike "product", a cafe type that is neither Parcelable nor Serializable throws. It
            // throws when `arguments` is read, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                result.putParcelable("cafe", this.cafe as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                result.putSerializable("cafe", this.cafe as Serializable)
            } else {
                throw UnsupportedOperationException(
                        OrderCafe::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    private data class ActionCartFragmentToDeliveryFragment(
        val cafe: OrderCafe
    ) : NavDirections {
        override val actionId: Int = R.id.action_cartFragment_to_deliveryFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // This is the same cafe packing as for the product action, so the delivery screen
            // reads the value under the same "cafe" key.
            if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                result.putParcelable("cafe", this.cafe as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                result.putSerializable("cafe", this.cafe as Serializable)
            } else {
                throw UnsupportedOperationException(
                        OrderCafe::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        fun actionCartFragmentToProductCategoriesFragment(cafe: String): NavDirections =
                ActionCartFragmentToProductCategoriesFragment(cafe)

        /**
         * The factory defaults match the data class defaults, so calling it with only `productId`
         * and `cafe` gives a non-edit request with no cart entry or product.
         */
        fun actionCartFragmentToProductFragment(
            productId: String,
            cafe: OrderCafe,
            inCartProductId: String? = null,
            product: MenuProduct? = null,
            isEdit: Boolean = false
        ): NavDirections =
                ActionCartFragmentToProductFragment(productId, cafe, inCartProductId, product,
                    isEdit)

        fun actionCartFragmentToDeliveryFragment(cafe: OrderCafe): NavDirections =
                ActionCartFragmentToDeliveryFragment(cafe)

        /**
         * This factory delegates to the graph-wide action, so the action id and argument packing
         * come from `NavGraphOrderDirections`, not from this class.
         */
        fun globalProductCategoriesFragment(cafe: String): NavDirections =
                NavGraphOrderDirections.globalProductCategoriesFragment(cafe)
    }
}
