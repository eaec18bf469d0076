/*
 * RecyclerView that lays its rows out vertically and forwards selection changes to its adapter.
 */
package evdanix.awl.tv.widget.singleSelectList

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SingleSelectListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * A SingleSelectAdapter must be set first; with any other adapter, or none, the cast fails.
     */
    fun updateSelection(selection: SingleSelectableItem) {
        (adapter as SingleSelectAdapter).updateSelection(selection)
    }
}
