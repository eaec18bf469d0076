package awl.application.widget.playable.detail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Indents the first trailer or extra of the horizontal list by [marginStart] pixels, so the row
 * lines up with the show page's text.
 */
class ShowPageExtrasItemDecoration(private val marginStart: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = marginStart
        }
    }
}
