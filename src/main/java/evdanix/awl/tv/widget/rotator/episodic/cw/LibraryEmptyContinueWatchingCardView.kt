/*
 * Overrides layoutResId so the shared empty-library card base shows the continue-watching empty
 * layout.
 */
package evdanix.awl.tv.widget.rotator.episodic.cw

import android.content.Context

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.rotator.AbstractLibraryEmptyCardView

class LibraryEmptyContinueWatchingCardView(context: Context) : AbstractLibraryEmptyCardView(context) {
    override val layoutResId: Int
        get() = R.layout.card_my_library_continue_watching_empty
}
