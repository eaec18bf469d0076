/*
 * Callback that the adapter invokes with an item's bound position whenever that item gains focus.
 */
package ca.zenvazo.jasper.common.ui.binding

interface LiveChannelSwitcherListItemViewModelAdapterListener {
    fun onRecyclerViewItemFocusChange(position: Int)
}
