/*
 * A Groupie row for a cafe search result that shows the cafe's address and distance text and calls
 * onClick when the row is tapped.
 */
package lt.solderel.android.coffeeinn.groupie

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ItemSearchResultBinding

class SearchResultItem(
    val title: String,
    val cafeAddress: String,
    val distance: String,
    val onClick: () -> Unit
) : BindableItem<ItemSearchResultBinding>() {
    override fun bind(viewBinding: ItemSearchResultBinding, position: Int) {
        viewBinding.resultAddress.text = cafeAddress
        viewBinding.resultDistance.text = distance
        // The listener is set again on each bind, so recycled rows call the current item's
        // callback.
        viewBinding.root.setOnClickListener { onClick() }
    }

    override fun initializeViewBinding(view: View): ItemSearchResultBinding =
        ItemSearchResultBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_search_result
}
