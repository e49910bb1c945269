/*
 * Builds the navigation action to the global order status destination. Its arguments Bundle
 * carries orderStatus and isFromHome under their own names, with isFromHome false unless the
 * caller passes true. Each read of arguments makes a new Bundle.
 */
package lt.solderel.android.coffeeinn

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphWalletDirections private constructor() {
  private data class GlobalOrderStatusFragment(
    public val orderStatus: String,
    public val isFromHome: Boolean = false
  ) : NavDirections {
    override public val actionId: Int = R.id.globalOrderStatusFragment

    override public val arguments: Bundle
        get() {
          val __result = Bundle()
          __result.putString("orderStatus", this.orderStatus)
          __result.putBoolean("isFromHome", this.isFromHome)
          return __result
        }
  }

  companion object {
    public fun globalOrderStatusFragment(orderStatus: String, isFromHome: Boolean = false):
        NavDirections = GlobalOrderStatusFragment(orderStatus, isFromHome)
  }
}
