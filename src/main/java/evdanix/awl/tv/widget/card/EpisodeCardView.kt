/*
 * Builds a focusable Leanback card whose only region is the main view inflated from
 * card_episode_main, and defines the episode data it shows. The layout is inflated unattached. Its
 * params are wrapped as BaseCardView params, tagged as the main view type, and then the view is
 * added. Model copies any CardContract.EpisodeData field by field.
 */
package evdanix.awl.tv.widget.card

import android.content.Context
import android.view.LayoutInflater

import androidx.leanback.widget.BaseCardView

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.rotator.CardContract

class EpisodeCardView(context: Context) : BaseCardView(context) {
    init {
        val cardView = LayoutInflater.from(context).inflate(R.layout.card_episode_main, this, false)
        // Wrapping copies the inflated width and height, so the card keeps the layout's size.
        val layoutParams = LayoutParams(cardView.layoutParams)
        layoutParams.viewType = LayoutParams.VIEW_TYPE_MAIN
        cardView.layoutParams = layoutParams

        addView(cardView)

        cardType = CARD_TYPE_MAIN_ONLY

        // Both flags let the card take focus from a remote and also in touch mode.
        isFocusable = true
        isFocusableInTouchMode = true
    }

    data class Model(
            override val contentId: Int,
            override val imageUrl: String?,
            override val isLocked: Boolean,
            override val title: String?,
            override val subTitle: String?,
            override val banner: String? = null,
            override val progress: Int,
    ) : CardContract.EpisodeData {
        companion object {
            /**
             * Gives data-class equality and copy for any EpisodeData implementation; banner is
             * carried over even though Model defaults it to null.
             */
            fun byEpisodeData(episode: CardContract.EpisodeData): Model {
                return Model(
                        episode.contentId,
                        episode.imageUrl,
                        episode.isLocked,
                        episode.title,
                        episode.subTitle,
                        episode.banner,
                        episode.progress
                )
            }
        }
    }
}
