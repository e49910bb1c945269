/*
 * Offers the navigation actions that leave the order status screen. One goes to the find-us screen
 * and carries no arguments. The other is a global action whose directions NavGraphWalletDirections
 * builds from an order status and an isFromHome flag that defaults to false.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderStatus

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import lt.solderel.android.coffeeinn.NavGraphWalletDirections
import lt.solderel.android.coffeeinn.R

class OrderStatusFragmentDirections private constructor() {
  public companion object {
    public fun actionOrderStatusFragmentToFindUsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderStatusFragment_to_findUsFragment)

    public fun globalOrderStatusFragment(orderStatus: String, isFromHome: Boolean = false):
        NavDirections = NavGraphWalletDirections.globalOrderStatusFragment(orderStatus, isFromHome)
  }
}
