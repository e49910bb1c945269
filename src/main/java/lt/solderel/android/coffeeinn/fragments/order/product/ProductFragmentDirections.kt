/*
 * Builds the navigation actions that leave the product screen. One moves to the cart and carries
 * an optional cafe. The other is a global move whose directions NavGraphOrderDirections builds
 * from a cafe string.
 */
package lt.solderel.android.coffeeinn.fragments.order.product

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import lt.solderel.android.coffeeinn.NavGraphOrderDirections
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

class ProductFragmentDirections private constructor() {
  private data class ActionProductFragmentToCartFragment(
    val cafe: OrderCafe?
  ) : NavDirections {
    override val actionId: Int = R.id.action_productFragment_to_cartFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val bundle = Bundle()
      if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
        bundle.putParcelable("cafe", this.cafe as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
        bundle.putSerializable("cafe", this.cafe as Serializable?)
      } else {
        throw UnsupportedOperationException(OrderCafe::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }
  }

  public companion object {
    public fun actionProductFragmentToCartFragment(cafe: OrderCafe?): NavDirections =
        ActionProductFragmentToCartFragment(cafe)

    public fun globalProductCategoriesFragment(cafe: String): NavDirections =
        NavGraphOrderDirections.globalProductCategoriesFragment(cafe)
  }
}
