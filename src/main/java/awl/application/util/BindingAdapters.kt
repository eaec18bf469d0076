package awl.application.util

import android.view.View
import androidx.databinding.BindingAdapter
import awl.application.filters.views.SelectionListView
import bond.raace.model.ContentItem

/**
 * Shows the view when visible is true, else hides it (GONE).
 */
@BindingAdapter("visibility")
fun setVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Hands the items to the selection list; null leaves it as it is.
 */
@BindingAdapter("selectionData")
fun updateSelectionListData(view: SelectionListView, items: ArrayList<ContentItem>?) {
    items?.let { view.updateList(it) }
}
