/*
 * Shows a skip-break prompt while casting. The view registers its listener with the CastManager as
 * soon as it is constructed. Each onSkipBreak event stores the break info and redraws the title,
 * using the cast content's language. Tapping the image sends the stored skip message to
 * viewListener.
 */
package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.metadata.CastBreakInfo
import ca.zenvazo.lib.vidi.player.utils.getContext
import ca.zenvazo.lib.vidi.player.utils.launchOnMain
import ca.zenvazo.lib.vidi.player.utils.toLocale

import java.util.Locale

class VidiSkipBreakCastView : VidiCastView {

    private lateinit var skipBreakTitle: TextView

    /**
     * Kotlin runs property initializers in declaration order, so this listener must be declared
     * above castManager; otherwise a null listener would be registered.
     */
    override val castListener = ViewCastListener()

    override val castManager: CastManager? = CastManager.getInstance(context)?.also { castManager ->
        castManager.addCastListener(castListener)
    }

    private var breakInfo: CastBreakInfo? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, styleAttr: Int) : super(context, attr, styleAttr)

    override fun inflateUI() {
        inflate(context, R.layout.bmlib_player_cast_skip_break, this)
        skipBreakTitle = findViewById(R.id.skipBreakText)
        findViewById<ImageView>(R.id.skipBreakImage).setOnClickListener {
            // Taps do nothing until a break with a non-null skipMessage has arrived.
            breakInfo?.skipMessage?.let { skipMessage ->
                viewListener?.onSkipBreakClick(skipMessage)
            }
        }
    }

    override fun updateData(force: Boolean) {
        context.launchOnMain {
            breakInfo?.typeId?.let {
                // Falls back to English when there is no cast manager or no content language.
                val locale = castManager?.contentLanguage?.toLocale() ?: Locale.ENGLISH
                val context = context.getContext(locale)
                // typeId is used as a string resource id, and its text fills the placeholder of
                // the skip-break format string.
                skipBreakTitle.text = context.getString(R.string.bml_player_skip_break, context.getString(it))
            }
        }
    }

    inner class ViewCastListener : VidiCastView.ViewCastListener() {

        override fun onSkipBreak(skipBreakInfo: CastBreakInfo) {
            breakInfo = skipBreakInfo
            updateData()
        }
    }
}
