/*
 * Builds the navigation requests that leave the find-us screen. Each private data class pairs one
 * action id from R with its arguments, and packs those arguments into a new Bundle every time
 * arguments is read. Callers can only get these requests through the companion functions, which
 * return them as plain NavDirections. The private constructor keeps the outer class from being
 * created, and because the requests are data classes, two with equal arguments compare equal.
 */
package lt.solderel.android.coffeeinn.fragments.findUs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import lt.solderel.android.coffeeinn.NavGraphOrderDirections
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.models.Coordinate
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

class FindUsFragmentDirections private constructor() {
    private data class ActionFindUsFragmentToSearchFragment(
        val coordinate: Coordinate?
    ) : NavDirections {
        override val actionId = R.id.action_findUsFragment_to_searchFragment
        override val arguments: Bundle
            /**
             * Silences the warning on the casts below; the runtime check on the class, not the
             * value, decides which cast and put call actually run.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Because the test looks at Coordinate's class, a null coordinate still takes a
                // branch and is stored as null under "coordinate"; if Coordinate implemented both
                // interfaces, Parcelable would win as it is tested first.
                if (Parcelable::class.java.isAssignableFrom(Coordinate::class.java)) {
                    result.putParcelable("coordinate", this.coordinate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Coordinate::class.java)) {
                    result.putSerializable("coordinate", this.coordinate as Serializable?)
                } else {
                    // Thrown on every read of arguments when Coordinate implements neither
                    // interface; nothing here catches it.
                    throw UnsupportedOperationException(Coordinate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionFindUsFragmentToProductCategoriesFragment(
        val cafe: String
    ) : NavDirections {
        override val actionId = R.id.action_findUsFragment_to_productCategoriesFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // cafe is non-null, so the receiver always finds a string under this key.
                result.putString("cafe", this.cafe)
                return result
            }
    }

    private data class ActionFindUsFragmentToCartFragment(
        val cafe: OrderCafe?
    ) : NavDirections {
        override val actionId = R.id.action_findUsFragment_to_cartFragment
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The same class-based choice as for Coordinate; a null cafe is still stored, as
                // null, under "cafe".
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    result.putParcelable("cafe", this.cafe as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    result.putSerializable("cafe", this.cafe as Serializable?)
                } else {
                    throw UnsupportedOperationException(OrderCafe::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionFindUsFragmentToOrderStatusFragment(
        val orderStatus: String,
        val isFromHome: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.action_findUsFragment_to_orderStatusFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderStatus", this.orderStatus)
                // isFromHome is always written, so the receiver reads false when the caller left
                // the default in place.
                result.putBoolean("isFromHome", this.isFromHome)
                return result
            }
    }

    companion object {
        fun actionFindUsFragmentToSearchFragment(
            coordinate: Coordinate?
        ): NavDirections = ActionFindUsFragmentToSearchFragment(coordinate)

        fun actionFindUsFragmentToProductCategoriesFragment(cafe: String): NavDirections =
            ActionFindUsFragmentToProductCategoriesFragment(cafe)

        fun actionFindUsFragmentToCartFragment(cafe: OrderCafe?): NavDirections =
            ActionFindUsFragmentToCartFragment(cafe)

        /**
         * The default here matches the data class default, so omitting isFromHome at either level
         * gives false.
         */
        fun actionFindUsFragmentToOrderStatusFragment(
            orderStatus: String,
            isFromHome: Boolean = false
        ): NavDirections = ActionFindUsFragmentToOrderStatusFragment(orderStatus, isFromHome)

        /**
         * Forwards to a graph-wide action, so the action id and bundle come from
         * NavGraphOrderDirections rather than from the classes above.
         */
        fun globalProductCategoriesFragment(cafe: String): NavDirections =
            NavGraphOrderDirections.globalProductCategoriesFragment(cafe)
    }
}
