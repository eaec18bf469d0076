/*
 * Poster placeholder presenter: its getCardView override gives the abstract placeholder presenter
 * a new PosterPlaceHolder built on the given context.
 */
package evdanix.awl.tv.widget.rotator.poster

import android.content.Context

import androidx.leanback.widget.BaseCardView

import evdanix.awl.tv.widget.rotator.AbstractPlaceholderPresenter

class PosterPlaceHolderPresenter : AbstractPlaceholderPresenter() {
    override fun getCardView(context : Context): BaseCardView {
        return PosterPlaceHolder(context)
    }

    object DummyObject
}
