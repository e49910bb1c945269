package lt.solderel.android.coffeeinn.groupie

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ItemOrderHistoryBinding

class OrdersHistoryItem(
    private val id: String,
    private val address: String,
    private val price: String,
    private val date: String,
    private val onClick: (id: String) -> Unit
) : BindableItem<ItemOrderHistoryBinding>() {

    /**
     * Two history items count as the same entry when they refer to the same order id.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is OrdersHistoryItem && id == other.id
    }

    /**
     * Address, price and date are compared, so a change in any of them causes a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is OrdersHistoryItem) {
            address == other.address && price == other.price && date == other.date
        } else {
            false
        }
    }
    override fun bind(viewBinding: ItemOrderHistoryBinding, position: Int) {
        viewBinding.orderAddress.text = address
        viewBinding.orderPrice.text = price
        viewBinding.orderDate.text = date
        viewBinding.root.setOnClickListener { onClick(id) }
    }

    override fun getLayout(): Int {
        return R.layout.item_order_history
    }

    override fun initializeViewBinding(view: View): ItemOrderHistoryBinding {
        return ItemOrderHistoryBinding.bind(view)
    }
}
