/*
 * Builds the view holder for the empty watch-history card, wrapping a new
 * LibraryEmptyWatchHistoryCardView for each call.
 */
package evdanix.awl.tv.widget.rotator.episodic.history

import android.view.ViewGroup

import evdanix.awl.tv.widget.rotator.AbstractLibraryEmptyPresenter

@Deprecated("This exists because I can only get an 11:5 media level image.  Once I am able to load the content data, this will be deleted.")
class LibraryEmptyWatchHistoryPresenter : AbstractLibraryEmptyPresenter() {
    object DummyObject
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The parent's context carries its theme, so the new card is styled like its row.
        val context = parent.context
        val view = LibraryEmptyWatchHistoryCardView(context)
        return ViewHolder(view)
    }
}
