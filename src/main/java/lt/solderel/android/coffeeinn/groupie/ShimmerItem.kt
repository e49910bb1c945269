/*
 * A Groupie list row that shows an animated shimmer while real data loads. When bound, it picks a
 * height in dp from the ShimmerHeight kind, converts it to pixels for the row's context, applies
 * it to the root view, and starts the shimmer.
 */
package lt.solderel.android.coffeeinn.groupie

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ItemShimmerBinding
import lt.solderel.android.coffeeinn.utils.dpToPx

/**
 * Loading placeholder row. Its height follows the rows it stands in for, so the list keeps its
 * shape when the real items replace it.
 */
class ShimmerItem(private val shimmerHeight: ShimmerHeight) : BindableItem<ItemShimmerBinding>() {
    override fun bind(viewBinding: ItemShimmerBinding, position: Int) {
        // The `when` has no else branch, so a new ShimmerHeight constant will not compile until it
        // is given a height here.
        val heightDp = when (shimmerHeight) {
            ShimmerHeight.SearchUI -> 56
            ShimmerHeight.Category -> 72
            ShimmerHeight.Products -> 96
            ShimmerHeight.OrderHistory -> 80
            ShimmerHeight.Modifiers -> 56
            ShimmerHeight.OrdersHistory -> 72
            ShimmerHeight.CreditCards -> 64
        }
        // If the root has no LayoutParams yet, the height is left as the layout defines it.
        // Reassigning the params makes the view lay itself out again with the new height.
        viewBinding.root.layoutParams?.let {
            it.height = heightDp.dpToPx(viewBinding.root.context)
            viewBinding.root.layoutParams = it
        }
        // Started on every bind, so a recycled row keeps animating.
        viewBinding.shimmerContainer.startShimmer()
    }

    override fun initializeViewBinding(view: View): ItemShimmerBinding = ItemShimmerBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_shimmer
}
