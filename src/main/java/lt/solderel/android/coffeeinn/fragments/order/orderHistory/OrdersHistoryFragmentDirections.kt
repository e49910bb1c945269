/*
 * Builds the navigation action from the order history screen to one order's detail screen,
 * carrying the selected order id as its only argument.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory

import android.os.Bundle
import androidx.navigation.NavDirections
import lt.solderel.android.coffeeinn.R

/**
 * The private constructor means the directions can only be created through the companion factory.
 */
class OrdersHistoryFragmentDirections private constructor() {
    companion object {
        fun actionOrdersHistoryToOrderHistory(
                orderId: String
        ): NavDirections = ActionOrdersHistoryToOrderHistory(orderId)
    }

    private data class ActionOrdersHistoryToOrderHistory(
        val orderId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_ordersHistory_to_orderHistory

        /**
         * Each read builds a new Bundle under the key "orderId", and the destination must read it
         * back by that same key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                return result
            }
    }
}
