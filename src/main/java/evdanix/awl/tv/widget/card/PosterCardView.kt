/*
 * Builds the same focusable, main-only Leanback card as the episode card, but from
 * card_poster_main. It defines a poster model with image URL, content description, cmsId and badge
 * implementing CardContract.PosterData.
 */
package evdanix.awl.tv.widget.card

import android.content.Context
import android.view.LayoutInflater

import androidx.leanback.widget.BaseCardView

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.rotator.CardContract

class PosterCardView(context: Context) : BaseCardView(context) {
    init {
        val cardView = LayoutInflater.from(context).inflate(R.layout.card_poster_main, this, false)
        val layoutParams = LayoutParams(cardView.layoutParams)
        layoutParams.viewType = LayoutParams.VIEW_TYPE_MAIN
        cardView.layoutParams = layoutParams

        addView(cardView)

        cardType = CARD_TYPE_MAIN_ONLY

        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Every field is nullable and has no default, so each one must be passed.
     */
    data class Model(
            override val imageUrl: String?,
            override val contentDescription: String?,
            override val cmsId: String?,
            override val badge: String?
    ) : CardContract.PosterData
}
