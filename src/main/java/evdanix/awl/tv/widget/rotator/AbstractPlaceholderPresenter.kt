package evdanix.awl.tv.widget.rotator

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter

/**
 * Shows a loading placeholder card while a row is preloaded. Subclasses supply the card; placeholder
 * cards carry no item data, so binding and unbinding do nothing.
 */
abstract class AbstractPlaceholderPresenter : Presenter() {

    abstract fun getCardView(context: Context): BaseCardView

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(getCardView(parent.context))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) = Unit

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}
