package evdanix.awl.tv.widget.rotator.poster.list

import android.view.ViewGroup
import evdanix.awl.tv.widget.rotator.AbstractLibraryEmptyPresenter

/**
 * Shows the empty watchlist card of My Library; [DummyObject] is the row item that selects it.
 */
class LibraryEmptyWatchListPresenter : AbstractLibraryEmptyPresenter() {
    object DummyObject

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LibraryEmptyWatchListCardView(parent.context))
}
