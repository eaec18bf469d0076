/*
 * Poster-shaped placeholder card: it reuses the abstract placeholder card and supplies only the
 * poster placeholder layout resource.
 */
package evdanix.awl.tv.widget.rotator.poster

import android.content.Context

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.rotator.AbstractPlaceHolderCardView

class PosterPlaceHolder (context: Context) : AbstractPlaceHolderCardView(context) {
    override val layoutResId: Int
        get() = R.layout.card_poster_placeholder
}
