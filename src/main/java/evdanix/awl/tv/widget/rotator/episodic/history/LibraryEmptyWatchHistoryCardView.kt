/*
 * Points the shared empty-library card base at the watch-history empty layout through its
 * layoutResId override; it is marked deprecated along with the other watch-history classes.
 */
package evdanix.awl.tv.widget.rotator.episodic.history

import android.content.Context

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.rotator.AbstractLibraryEmptyCardView

@Deprecated("This exists because I can only get an 11:5 media level image.  Once I am able to load the content data, this will be deleted.")
class LibraryEmptyWatchHistoryCardView(context: Context) : AbstractLibraryEmptyCardView(context) {
    override val layoutResId: Int
        get() = R.layout.card_my_library_history_empty
}
