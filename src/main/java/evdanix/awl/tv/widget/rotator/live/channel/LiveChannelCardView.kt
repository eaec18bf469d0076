/*
 * Builds a focusable Leanback card for a live channel whose init block inflates
 * card_live_channel_main as the card's only main view. Model holds the channel, timing and flag
 * fields that CardContract.LiveChannelData requires.
 */
package evdanix.awl.tv.widget.rotator.live.channel

import android.content.Context
import android.view.LayoutInflater

import androidx.leanback.widget.BaseCardView

import ca.zenvazo.awl.tv.R

import evdanix.awl.tv.widget.rotator.CardContract

import java.util.Date

class LiveChannelCardView(context: Context) : BaseCardView(context) {
    data class Model(
        override val axisId: Int,
        override val channelLogoUrl: String?,
        override val imageUrl: String?,
        override val title: String?,
        override val subTitle: String?,
        override val isLocked: Boolean,
        override val isPremiere: Boolean,
        override val startTime: Date,
        override val endTime: Date
    ) : CardContract.LiveChannelData

    init {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false, so the root's layout params are built for this parent but the
        // view is added by hand below.
        val view = layoutInflater.inflate(R.layout.card_live_channel_main, this, false)
        val lp = view.layoutParams
        // BaseCardView places children by LayoutParams.viewType. Copying the inflated params keeps
        // their size while marking the view as the main view.
        val cardLp = LayoutParams(lp)
        cardLp.viewType = LayoutParams.VIEW_TYPE_MAIN
        view.layoutParams = cardLp
        addView(view)

        // CARD_TYPE_MAIN_ONLY shows just the main region, so no info or extra views are needed.
        cardType = CARD_TYPE_MAIN_ONLY
        // Focus lets the card be selected with a D-pad on TV.
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
