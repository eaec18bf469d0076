/*
 * Builds the card view for a live episode and defines Model, a data class implementing
 * CardContract.LiveEpisodeData, which is the type LiveEpisodePresenter binds.
 */
package evdanix.awl.tv.widget.rotator.live.episode

import android.content.Context
import android.view.LayoutInflater

import androidx.leanback.widget.BaseCardView

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.rotator.CardContract

import java.util.Date

class LiveEpisodeCardView(context: Context) : BaseCardView(context) {

    init {
        // Inflated without attaching so its layout params can be wrapped as VIEW_TYPE_MAIN before
        // addView, since BaseCardView places children by that view type.
        val view = LayoutInflater.from(context).inflate(R.layout.card_live_episode_main, this, false)
        val lp = LayoutParams(view.layoutParams)
        lp.viewType = LayoutParams.VIEW_TYPE_MAIN
        view.layoutParams = lp
        addView(view)

        // A main-only card with both focus flags set, so it can take D-pad focus and be clicked.
        cardType = CARD_TYPE_MAIN_ONLY
        isFocusable = true
        isFocusableInTouchMode = true
    }

    data class Model(
            override val axisId: Int,
            override val channelLogoUrl: String?,
            override val imageUrl: String?,
            override val isLocked: Boolean,
            override val isPremiere: Boolean,
            override val title: String?,
            override val season: Int,
            override val episode: Int,
            override val episodeName: String?,
            override val startTime: Date,
            override val endTime: Date
    ) : CardContract.LiveEpisodeData
}
