/*
 * Builds the navigation actions that lead out of the order summary screen. Each companion factory
 * wraps its arguments in a NavDirections whose actionId names the route and whose arguments getter
 * packs those values into a Bundle. The action classes are private, so callers reach them only
 * through the factories. The global product-categories action is handed off to
 * NavGraphOrderDirections.
 */
package lt.solderel.android.coffeeinn.fragments.order.OrderSummary

import android.os.Bundle
import androidx.navigation.NavDirections
import lt.solderel.android.coffeeinn.NavGraphOrderDirections
import lt.solderel.android.coffeeinn.R

class OrderSummaryFragmentDirections private constructor() {
  private data class ActionOrderSummaryFragmentToOrderStatusFragment(
    val orderStatus: String,
    val isFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_orderSummaryFragment_to_orderStatusFragment

    /**
     * A fresh Bundle is built on every read, so changing one returned Bundle does not affect the
     * next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderStatus", this.orderStatus)
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  private data class ActionDeliveryFragmentToProductCategoriesFragment(
    val cafe: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_deliveryFragment_to_productCategoriesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cafe", this.cafe)
        return result
      }
  }

  companion object {
    /**
     * isFromHome defaults to false, so a call with only "x" puts "orderStatus"="x" and
     * "isFromHome"=false in the Bundle.
     */
    fun actionOrderSummaryFragmentToOrderStatusFragment(orderStatus: String, isFromHome: Boolean =
        false): NavDirections = ActionOrderSummaryFragmentToOrderStatusFragment(orderStatus,
        isFromHome)

    fun actionDeliveryFragmentToProductCategoriesFragment(cafe: String): NavDirections =
        ActionDeliveryFragmentToProductCategoriesFragment(cafe)

    fun globalProductCategoriesFragment(cafe: String): NavDirections =
        NavGraphOrderDirections.globalProductCategoriesFragment(cafe)
  }
}
