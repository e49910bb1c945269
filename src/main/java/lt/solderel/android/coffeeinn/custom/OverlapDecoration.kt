package lt.solderel.android.coffeeinn.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stacks list items like cards: every item but the first is pulled up by offset pixels, so it
 * covers the lower part of the item above it.
 */
class OverlapDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position > 0) -offset else 0
    }
}
