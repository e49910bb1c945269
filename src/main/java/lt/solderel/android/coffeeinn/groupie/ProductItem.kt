/*
 * A Groupie row for a product with image, title, description and price. An out-of-stock product is
 * shown at half opacity and can't be clicked, and an empty price hides the price view.
 */
package lt.solderel.android.coffeeinn.groupie

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ItemProductBinding
import lt.solderel.android.coffeeinn.utils.load

class ProductItem(
    private val img: String?,
    private val title: String,
    private val desc: String,
    private val price: String,
    private val isOutOfStock: Boolean,
    private val onClick: () -> Unit
) : BindableItem<ItemProductBinding>() {
    override fun bind(viewBinding: ItemProductBinding, position: Int) {
        if (!isOutOfStock) {
            viewBinding.root.setOnClickListener { onClick() }
            viewBinding.root.alpha = 1.0f
        } else {
            // The listener must be cleared explicitly, because a recycled view may still hold one
            // from an in-stock product.
            viewBinding.root.setOnClickListener(null)
            viewBinding.root.alpha = 0.5f
        }

        viewBinding.productImage.load(img)
        viewBinding.productTitle.text = title
        viewBinding.productDescription.text = desc
        // price is a non-null String, so this behaves the same as isEmpty.
        viewBinding.productPrice.visibility = if (price.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.productPrice.text = price
    }

    override fun initializeViewBinding(view: View) = ItemProductBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_product
}
