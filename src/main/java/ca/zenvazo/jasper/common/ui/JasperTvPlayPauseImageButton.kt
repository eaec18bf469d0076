/*
 * Image button whose drawable state reflects which seekbar element has focus, adding one custom
 * state attribute to the normal state set. It never takes focus itself or appears to accessibility
 * services; its look is driven from outside through updateFocusState.
 */
package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageButton
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekbarFocusState

class JasperTvPlayPauseImageButton : AppCompatImageButton {
    /**
     * Null until the first update, so the plain drawable state is used until then.
     */
    private var seekbarFocusState: JasperTvSeekbarFocusState? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        ContextThemeWrapper(context, R.style.JasperTvPlayPauseImageButtonStyles),
        attrs,
        R.style.JasperTvPlayPauseImageButtonStyles
    ) {
        isFocusable = false
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun updateFocusState(focusState: JasperTvSeekbarFocusState) {
        this.seekbarFocusState = focusState
        // INVISIBLE, not GONE, keeps the button's layout space while the seekbar is focused.
        this.visibility = if (focusState == JasperTvSeekbarFocusState.SEEKBAR) INVISIBLE else VISIBLE
        // Forces onCreateDrawableState to run again, so the drawable picks up the new state.
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val focusState = this.seekbarFocusState ?: return super.onCreateDrawableState(extraSpace)
        return updatedDrawableWithFocusState(extraSpace, focusState)
    }

    /**
     * Asks the superclass for one extra slot, so mergeDrawableStates has room to append the single
     * custom attribute; any other focus state gets the default set.
     */
    private fun updatedDrawableWithFocusState(
        defaultExtraSpace: Int,
        focusState: JasperTvSeekbarFocusState
    ): IntArray {
        return when (focusState) {
            JasperTvSeekbarFocusState.PLAY_PAUSE_BUTTON,
            JasperTvSeekbarFocusState.PLAY_PAUSE_BUTTON_LIVE_NO_DVR -> {
                val focusedState = super.onCreateDrawableState(defaultExtraSpace + 1)
                mergeDrawableStates(focusedState, intArrayOf(R.attr.state_seekbar_focus_button))
                focusedState
            }
            JasperTvSeekbarFocusState.SEEKBAR -> {
                val unfocusedState = super.onCreateDrawableState(defaultExtraSpace + 1)
                mergeDrawableStates(unfocusedState, intArrayOf(R.attr.state_seekbar_focus_seekbar))
                unfocusedState
            }
            else -> super.onCreateDrawableState(defaultExtraSpace)
        }
    }
}
