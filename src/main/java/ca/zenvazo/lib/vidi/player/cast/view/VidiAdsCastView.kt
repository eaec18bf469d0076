package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import ca.zenvazo.lib.vidi.player.R

/**
 * The cast bottom bar's notice that an ad is playing on the receiver; VidiCastPlayerView shows it
 * between onAdStart and onAdComplete.
 */
class VidiAdsCastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        addView(TextView(context).apply {
            setText(R.string.bml_player_cast_ad_playing)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
