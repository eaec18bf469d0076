/*
 * Empty-state card for the library watchlist: it gives the abstract empty-library card its
 * watchlist layout through layoutResId.
 */
package evdanix.awl.tv.widget.rotator.poster.list

import android.content.Context

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.rotator.AbstractLibraryEmptyCardView

class LibraryEmptyWatchListCardView(context: Context) : AbstractLibraryEmptyCardView(context) {

    override val layoutResId: Int
        get() = R.layout.card_my_library_watchlist_empty
}
