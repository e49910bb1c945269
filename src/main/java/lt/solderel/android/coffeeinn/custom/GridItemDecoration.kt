package lt.solderel.android.coffeeinn.custom

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for a grid: the same gap between columns, between rows and at the outer edges.
 * Each item takes its share of the gaps on its left and right, so every column keeps the same
 * width. The span count is read from the GridLayoutManager (1 for any other layout manager).
 */
class GridItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        private const val SPACING_DP = 8f
    }

    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, SPACING_DP, context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount

        // With 3 columns and an 8 px gap, left/right are 8/2, 6/5 and 3/8: every gap adds up to 8.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        if (position < spanCount) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
