/*
 * Builds the NavDirections objects used to leave the product categories screen. Each pairs a
 * navigation action id with a Bundle of its arguments, and that Bundle is built fresh each time
 * the arguments property is read. Cafe and coordinate objects are stored as Parcelable if their
 * class implements it, otherwise as Serializable. If the class implements neither, reading
 * arguments throws UnsupportedOperationException. The holder has a private constructor and the
 * argument-carrying actions are private, so callers get directions only through the companion
 * factories.
 */
package lt.solderel.android.coffeeinn.fragments.order.productCategories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import lt.solderel.android.coffeeinn.NavGraphOrderDirections
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.models.Coordinate
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

class ProductCategoriesFragmentDirections private constructor() {
    private data class ActionProductCategoriesFragmentToCartFragment(
        val cafe: OrderCafe?
    ) : NavDirections {
        override val actionId: Int = R.id.action_productCategoriesFragment_to_cartFragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The check looks at the OrderCafe class, not at the value. A null cafe therefore
                // still goes down the chosen branch and is stored as null under "cafe".
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    result.putParcelable("cafe", this.cafe as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    result.putSerializable("cafe", this.cafe as Serializable?)
                } else {
                    throw UnsupportedOperationException(OrderCafe::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionProductCategoriesFragmentToProductsFragment(
        val cafe: OrderCafe,
        val title: String,
        val categoryId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_productCategoriesFragment_to_productsFragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    // Cafe is non-null for this action, so the cast is to a non-nullable
                    // Parcelable, unlike in the cart action.
                    result.putParcelable("cafe", this.cafe as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    result.putSerializable("cafe", this.cafe as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderCafe::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Title and categoryId are added as plain strings next to the cafe, so the
                // products screen receives three arguments.
                result.putString("title", this.title)
                result.putString("categoryId", this.categoryId)
                return result
            }
    }

    private data class ActionProductCategoriesFragmentToSearchFragment(
        val coordinate: Coordinate?
    ) : NavDirections {
        override val actionId: Int = R.id.action_productCategoriesFragment_to_searchFragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // Same class-based choice as for cafe. For example, a null coordinate passed to
                // the search factory is stored as null under "coordinate".
                if (Parcelable::class.java.isAssignableFrom(Coordinate::class.java)) {
                    result.putParcelable("coordinate", this.coordinate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Coordinate::class.java)) {
                    result.putSerializable("coordinate", this.coordinate as Serializable?)
                } else {
                    throw UnsupportedOperationException(Coordinate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionProductCategoriesFragmentToProductsFragment(
            cafe: OrderCafe,
            title: String,
            categoryId: String
        ): NavDirections =
                ActionProductCategoriesFragmentToProductsFragment(cafe, title, categoryId)

        fun actionProductCategoriesFragmentToCartFragment(cafe: OrderCafe?): NavDirections =
                ActionProductCategoriesFragmentToCartFragment(cafe)

        fun actionProductCategoriesFragmentToSearchFragment(coordinate: Coordinate?): NavDirections =
                ActionProductCategoriesFragmentToSearchFragment(coordinate)

        /**
         * The find-us action carries no arguments, so the library's ActionOnlyNavDirections with
         * just the action id is enough.
         */
        fun actionProductCategoriesFragmentToFindUsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_productCategoriesFragment_to_findUsFragment)

        /**
         * Returning to this screen uses the graph-wide action from NavGraphOrderDirections, and
         * the cafe string is passed to it unchanged.
         */
        fun globalProductCategoriesFragment(cafe: String): NavDirections =
                NavGraphOrderDirections.globalProductCategoriesFragment(cafe)
    }
}
