/*
 * Builds the navigation actions available from the delivery screen, each as a NavDirections that
 * pairs an action id with a Bundle of arguments. Private data classes hold the argument values and
 * build a fresh Bundle each time arguments is read. Callers reach them only through the companion
 * factories, because the outer constructor is private. Being data classes, two directions with
 * equal arguments compare equal.
 */
package lt.solderel.android.coffeeinn.fragments.order.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import lt.solderel.android.coffeeinn.NavGraphOrderDirections
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.models.Coordinate
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

class DeliveryFragmentDirections private constructor() {
    private data class ActionDeliveryFragmentToProductCategoriesFragment(
        val cafe: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_deliveryFragment_to_productCategoriesFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Here "cafe" carries a plain String, whereas the order-summary action uses the
                // same key for an OrderCafe object. The receiving screen must therefore read it as
                // a String.
                result.putString("cafe", this.cafe)
                return result
            }
    }

    private data class ActionDeliveryFragmentToSearchFragment(
        val coordinate: Coordinate?
    ) : NavDirections {
        override val actionId: Int = R.id.action_deliveryFragment_to_searchFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The coordinate is nullable, so it is cast to a nullable interface type, and a
                // null coordinate is still written under the "coordinate" key.
                if (Parcelable::class.java.isAssignableFrom(Coordinate::class.java)) {
                    result.putParcelable("coordinate", this.coordinate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Coordinate::class.java)) {
                    result.putSerializable("coordinate", this.coordinate as Serializable?)
                } else {
                    // This is reached only when the Coordinate class implements neither Parcelable
                    // nor Serializable, so reading arguments then fails every time.
                    throw UnsupportedOperationException(Coordinate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionDeliveryFragmentToOrderSummaryFragment(
        val cafe: OrderCafe,
        val note: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_deliveryFragment_to_orderSummaryFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // OrderCafe storage follows the same Parcelable-first order as
                // DeliveryFragmentArgs.toBundle, which keeps the stored form consistent with how
                // that class writes it.
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    result.putParcelable("cafe", this.cafe as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    result.putSerializable("cafe", this.cafe as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderCafe::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The note is a non-null String, so it is always present in the Bundle, even when
                // it is empty.
                result.putString("note", this.note)
                return result
            }
    }

    companion object {
        /**
         * Forwards to the order graph's global action, so this screen reuses that action's id and
         * Bundle layout rather than defining its own.
         */
        fun globalProductCategoriesFragment(cafe: String): NavDirections =
                NavGraphOrderDirections.globalProductCategoriesFragment(cafe)

        /**
         * This action takes no arguments, so ActionOnlyNavDirections supplies only the id along
         * with an empty Bundle.
         */
        fun actionProductDeliveryFragmentToFindUsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_productDeliveryFragment_to_findUsFragment)

        fun actionDeliveryFragmentToProductCategoriesFragment(cafe: String): NavDirections =
                ActionDeliveryFragmentToProductCategoriesFragment(cafe)

        fun actionDeliveryFragmentToSearchFragment(coordinate: Coordinate?): NavDirections =
                ActionDeliveryFragmentToSearchFragment(coordinate)

        /**
         * Both values are required and non-null, matching the non-null check that the receiving
         * arguments class applies to "cafe".
         */
        fun actionDeliveryFragmentToOrderSummaryFragment(cafe: OrderCafe, note: String):
                NavDirections = ActionDeliveryFragmentToOrderSummaryFragment(cafe, note)
    }
}
