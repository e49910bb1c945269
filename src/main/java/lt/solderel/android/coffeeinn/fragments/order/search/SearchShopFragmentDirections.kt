/*
 * Builds navigation actions from the shop search screen to the product categories screen, each
 * carrying a cafe string. The companion offers a local action and a graph-wide global one.
 */
package lt.solderel.android.coffeeinn.fragments.order.search

import android.os.Bundle
import androidx.navigation.NavDirections
import lt.solderel.android.coffeeinn.NavGraphOrderDirections
import lt.solderel.android.coffeeinn.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class SearchShopFragmentDirections private constructor() {
  private data class ActionSearchFragmentToProductCategoriesFragment(
    public val cafe: String
  ) : NavDirections {
    override public val actionId: Int = R.id.action_searchFragment_to_productCategoriesFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // A fresh Bundle is built on each read of arguments, holding the cafe under "cafe".
        result.putString("cafe", this.cafe)
        return result
      }
  }

  public companion object {
    public fun actionSearchFragmentToProductCategoriesFragment(cafe: String): NavDirections =
        ActionSearchFragmentToProductCategoriesFragment(cafe)

    /**
     * Delegates to the nav graph's global action instead of this screen's own action id.
     */
    public fun globalProductCategoriesFragment(cafe: String): NavDirections =
        NavGraphOrderDirections.globalProductCategoriesFragment(cafe)
  }
}
