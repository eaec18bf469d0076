package evdanix.awl.tv.widget.rotator.episodic.cw

import android.view.ViewGroup
import evdanix.awl.tv.widget.rotator.AbstractLibraryEmptyPresenter

/**
 * Shows the empty continue-watching card of My Library; [DummyObject] is the row item that selects it.
 */
class LibraryEmptyContinueWatchingPresenter : AbstractLibraryEmptyPresenter() {
    object DummyObject

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LibraryEmptyContinueWatchingCardView(parent.context))
}
