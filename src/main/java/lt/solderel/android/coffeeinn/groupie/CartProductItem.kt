/*
 * Renders one cart product row with Groupie view binding, filling the image, texts and a counter
 * from constructor values and passing clicks and counter changes to the caller's lambdas. The item
 * keeps no state of its own: count is only read, so a new amount shows only when the caller builds
 * a new item. When isInHistory is true, the same layout is reused as a read-only row.
 */
package lt.solderel.android.coffeeinn.groupie

import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.xwray.groupie.viewbinding.BindableItem
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ItemCartProductBinding
import lt.solderel.android.coffeeinn.utils.dpToPx
import lt.solderel.android.coffeeinn.utils.load

class CartProductItem(
    val productId: String,
    private val img: String? = null,
    private val title: String,
    private val desc: String,
    private val price: String,
    val count: Int,
    private val onChangeClick: () -> Unit,
    private val onRemoveClick: () -> Unit,
    private val onCounterChange:(Int) -> Unit,
    private val isInHistory: Boolean = false,
) : BindableItem<ItemCartProductBinding>() {
    override fun bind(viewBinding: ItemCartProductBinding, position: Int) {
        viewBinding.cartProductImage.load(img)
        viewBinding.cartProductTitle.text = title
        viewBinding.cartProductDescription.text = desc
        viewBinding.cartProductPrice.text = price
        // Both counter directions report through the same onCounterChange callback, so the caller
        // gets a single Int handler for minus and add.
        viewBinding.cartProductCounter.setMinusCountListener(onCounterChange)
        viewBinding.cartProductCounter.setAddCountListener(onCounterChange)
        viewBinding.cartProductCounter.setCount(count)
        viewBinding.cartProductCounter.setAmounts(1, 10, count)
        viewBinding.cartProductChange.setOnClickListener { onChangeClick() }
        viewBinding.cartProductRemove.setOnClickListener { onRemoveClick() }
        viewBinding.cartProductChange.isVisible = !isInHistory
        viewBinding.cartProductRemove.isVisible = !isInHistory
        viewBinding.cartProductCounter.isVisible = !isInHistory
        // Only the history case changes the divider padding, using 10 passed through dpToPx with
        // the root context.
        if (isInHistory) {
            viewBinding.cartDivider.updatePadding(
                top = 10.dpToPx(viewBinding.root.context)
            )
        }
    }

    override fun initializeViewBinding(view: View): ItemCartProductBinding {
        return ItemCartProductBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_cart_product
    }
}
