package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps for a grid of [spanCount] columns: [spacingPx] between the cells and along every edge.
 * With cells (width - (spanCount + 1) * spacingPx) / spanCount wide, cells and gaps fill the width.
 */
class GridSpacingDecoration(private val spanCount: Int, private val spacingPx: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A row being removed has no adapter position; it keeps no gaps.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val column = position % spanCount
        outRect.left = spacingPx - column * spacingPx / spanCount
        outRect.right = (column + 1) * spacingPx / spanCount
        // Only the first row gets the top edge; every row gets the gap below it.
        outRect.top = if (position < spanCount) spacingPx else 0
        outRect.bottom = spacingPx
    }
}
