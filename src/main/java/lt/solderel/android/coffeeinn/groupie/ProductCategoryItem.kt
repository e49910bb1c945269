/*
 * A Groupie row showing a product category's title and its image loaded from an optional source;
 * tapping anywhere on the row calls onClick.
 */
package lt.solderel.android.coffeeinn.groupie

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ItemProductCategoryBinding
import lt.solderel.android.coffeeinn.utils.load

class ProductCategoryItem(
    private val image: String? = null,
    val title: String,
    val onClick: () -> Unit
) : BindableItem<ItemProductCategoryBinding>() {
    override fun bind(viewBinding: ItemProductCategoryBinding, position: Int) {
        // The listener is set again on every bind, so a recycled view calls this item's callback.
        viewBinding.root.setOnClickListener { onClick() }

        viewBinding.categoryTitle.text = title
        viewBinding.categoryImage.load(image)
    }

    override fun initializeViewBinding(view: View): ItemProductCategoryBinding =
        ItemProductCategoryBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_product_category
}
