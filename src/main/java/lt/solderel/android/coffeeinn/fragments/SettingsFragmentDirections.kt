/*
 * Wraps the action from settings to order history as a NavDirections with no arguments, which
 * SettingsFragment passes to navigate.
 */
package lt.solderel.android.coffeeinn.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import lt.solderel.android.coffeeinn.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToOrdersHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_ordersHistory)
  }
}
