/*
 * Presenter base for empty-library cards, whose views carry no item data, so binding and unbinding
 * do nothing.
 */
package evdanix.awl.tv.widget.rotator

import androidx.leanback.widget.Presenter

abstract class AbstractLibraryEmptyPresenter : Presenter() {
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) = Unit
    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}
