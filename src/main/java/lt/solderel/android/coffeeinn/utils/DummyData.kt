package lt.solderel.android.coffeeinn.utils

import lt.solderel.android.coffeeinn.groupie.CartProductItem
import lt.solderel.android.coffeeinn.groupie.OrdersHistoryItem

/**
 * Fixed placeholder values. Both cart items share id "0".
 */
object DummyData {
    val dummyAddress: String = "Example g 10"
    val dummyOrerNumber: String = "011"

    /**
     * Every item calls the same onclick, whichever is tapped.
     */
    fun getDummyOrdersHistory(onclick: () -> Unit) = listOf(
        OrdersHistoryItem(id = "0", address = "Example g. 1, 00000 Vilnius", price = "7.39 €", time = "23 Oct, 2023 10:15") {
            onclick()
        },OrdersHistoryItem(id = "1", address = "Example g. 1, 00000 Vilnius", price = "7.39 €" , time = "23 Oct, 2023 10:15") {
            onclick()
        },
        OrdersHistoryItem(id = "2", address = "Example g. 1, 00000 Vilnius", price = "7.39 €", time = "23 Oct, 2023 10:15") {
            onclick()
        }
    )
    fun getDummyOrderHistory() = listOf(
        CartProductItem(id = "0", name = "Black coffee", modifiers = "Small size, Almond milk (100ml), Sugar (10g)", price = "2.80 €", quantity = 0, updateOnClick = {}, deleteOnClick = {}, quantityOnChanged = { _ ->  }, showOnly = true),

        CartProductItem(id = "0", name = "Tartlet with fresh berries", modifiers = "1 pcs, 100 g", price = "3.99 €", quantity = 0, updateOnClick = {}, deleteOnClick = {}, quantityOnChanged = { _ ->  }, showOnly = true)
    )
}
