/*
 * Builds NavDirections that move from the wallet to the order status screen and pack the order
 * status string and the isFromHome flag into a Bundle. The local action and the global one take
 * the same arguments, but NavGraphWalletDirections builds the global one.
 */
package lt.solderel.android.coffeeinn.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import lt.solderel.android.coffeeinn.NavGraphWalletDirections
import lt.solderel.android.coffeeinn.R

class WalletFragmentDirections private constructor() {
  private data class ActionWalletFragmentToOrderStatusFragment(
    val orderStatus: String,
    val isFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_walletFragment_to_orderStatusFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, and isFromHome is always written, with false as its
        // default.
        val result = Bundle()
        result.putString("orderStatus", this.orderStatus)
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  companion object {
    fun actionWalletFragmentToOrderStatusFragment(orderStatus: String, isFromHome:
        Boolean = false): NavDirections = ActionWalletFragmentToOrderStatusFragment(orderStatus,
        isFromHome)

    fun globalOrderStatusFragment(orderStatus: String, isFromHome: Boolean = false): NavDirections
        = NavGraphWalletDirections.globalOrderStatusFragment(orderStatus, isFromHome)
  }
}
