/*
 * Builds the navigation action to the global product categories destination. It packs the given
 * cafe string into the arguments Bundle under the key "cafe", and the class itself cannot be
 * instantiated.
 */
package lt.solderel.android.coffeeinn

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphOrderDirections private constructor() {
  private data class GlobalProductCategoriesFragment(
    public val cafe: String
  ) : NavDirections {
    override public val actionId: Int = R.id.globalProductCategoriesFragment

    override public val arguments: Bundle
        get() {
          val __result = Bundle()
          __result.putString("cafe", this.cafe)
          return __result
        }
  }

  companion object {
    public fun globalProductCategoriesFragment(cafe: String): NavDirections =
        GlobalProductCategoriesFragment(cafe)
  }
}
