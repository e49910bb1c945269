/*
 * Fixed sample values and prebuilt list items. The address and order number are what the messaging
 * service passes to OrderNotificationService.
 */
package lt.solderel.android.coffeeinn.utils

import lt.solderel.android.coffeeinn.groupie.CartProductItem
import lt.solderel.android.coffeeinn.groupie.OrdersHistoryItem

object DummyData {
    val dummyAddress: String = "Example g 10"
    val dummyOrerNumber: String = "011"

    /**
     * Three entries that differ only in id, each forwarding clicks to the same onclick.
     */
    fun getDummyOrdersHistory(onclick: () -> Unit) = listOf(
        OrdersHistoryItem(id = "0", address = "Example g. 1, 00000 Vilnius", price = "7.39 €", date = "23 Oct, 2023 10:15") {
            onclick()
        },OrdersHistoryItem(id = "1", address = "Example g. 1, 00000 Vilnius", price = "7.39 €" , date = "23 Oct, 2023 10:15") {
            onclick()
        },
        OrdersHistoryItem(id = "2", address = "Example g. 1, 00000 Vilnius", price = "7.39 €", date = "23 Oct, 2023 10:15") {
            onclick()
        }
    )
    /**
     * Two history cart items, both with productId "0", count 0 and no-op callbacks.
     */
    fun getDummyOrderHistory() = listOf(
        CartProductItem(productId = "0", title = "Black coffee", desc = "Small size, Almond milk (100ml), Sugar (10g)", price = "2.80 €", count = 0, onChangeClick = {}, onRemoveClick = {}, onCounterChange = { _ ->  }, isInHistory = true),

        CartProductItem(productId = "0", title = "Tartlet with fresh berries", desc = "1 pcs, 100 g", price = "3.99 €", count = 0, onChangeClick = {}, onRemoveClick = {}, onCounterChange = { _ ->  }, isInHistory = true)
    )
}
