/*
 * A RecyclerView set up with a vertical LinearLayoutManager, so rows stack top to bottom. It
 * passes selection changes through to its adapter.
 */
package awl.application.widget.singleSelectList

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SingleSelectListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * The adapter must already be a SingleSelectAdapter; if it is any other type, or unset, the
     * cast throws.
     */
    fun updateSelection(selection: SingleSelectableItem) {
        (adapter as SingleSelectAdapter).updateSelection(selection)
    }
}
