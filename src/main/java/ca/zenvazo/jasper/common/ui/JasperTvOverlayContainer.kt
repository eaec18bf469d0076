/*
 * Steers D-pad focus at the edges of the seek bar container and the live channel switcher items.
 * Entering the seek bar upward, or the switcher up or down, stores the ID of the view left. The
 * matching move back out returns focus there and clears the ID, so each stored ID is used once.
 * The delegate supplies fallbacks: the first visible control button and the last focused switcher
 * item. Outside Fire TV, a focused accessibility handler may consume a direction first.
 */
package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityManager

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout

import ca.zenvazo.jasper.common.ui.overlay.JasperTvSeekBarContainer
import ca.zenvazo.jasper.common.utils.isFireTv

import com.dralanor.trikot.foundation.ref.weakAtomicReference

class JasperTvOverlayContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var focusDelegate: JasperTvOverlayFocusDelegate? by weakAtomicReference()

    /**
     * Set on an upward move into the seek bar and consumed by the next downward exit.
     */
    private var previousSeekbarUpFocusedId = View.NO_ID
    /**
     * Set on a downward move into the switcher and consumed by the next upward exit.
     */
    private var previousLiveChannelSwitcherDownFocusedId = View.NO_ID
    /**
     * Set on an upward move into the switcher and consumed by the next downward exit.
     */
    private var previousLiveChannelSwitcherUpFocusedId = View.NO_ID
    private val accessibilityManager: AccessibilityManager

    init {
        accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    private fun focusIsMovingToSeekbar(focused: View, nextToFocus: View?) =
        nextToFocus is JasperTvSeekBarContainer && focused !is JasperTvSeekBarContainer

    private fun focusIsLeavingSeekbar(focused: View, nextToFocus: View) =
        focused is JasperTvSeekBarContainer && nextToFocus !is JasperTvSeekBarContainer

    private fun focusIsMovingToLiveChannelSwitcher(focused: View, nextToFocus: View?) =
        nextToFocus is JasperTvLiveChannelSwitcherItemContainer && focused !is JasperTvLiveChannelSwitcherItemContainer

    private fun focusIsLeavingLiveChannelSwitcher(focused: View, nextToFocus: View) =
        focused is JasperTvLiveChannelSwitcherItemContainer && nextToFocus !is JasperTvLiveChannelSwitcherItemContainer

    /**
     * Only a downward exit restores focus. If nothing is stored, for example because the seek bar
     * was entered downward, the delegate's first visible button ID is used. Example: leaving
     * button 5 upward stores 5, and pressing down returns 5 and resets the field to NO_ID. Other
     * directions return NO_ID without clearing.
     */
    private fun getSeekbarPreviousFocusIdAndClear(direction: Int): Int {
        return when (direction) {
            FOCUS_DOWN -> {
                if (previousSeekbarUpFocusedId == View.NO_ID) {
                    previousSeekbarUpFocusedId = focusDelegate?.firstVisibleControlButtonViewId ?: View.NO_ID
                }
                previousSeekbarUpFocusedId.also {
                    previousSeekbarUpFocusedId = View.NO_ID
                }
            }
            else -> View.NO_ID
        }
    }

    private fun getLiveChannelSwitcherPreviousFocusIdAndClear(direction: Int): Int {
        return when (direction) {
            FOCUS_UP -> previousLiveChannelSwitcherDownFocusedId.also {
                previousLiveChannelSwitcherDownFocusedId = View.NO_ID
            }
            FOCUS_DOWN -> previousLiveChannelSwitcherUpFocusedId.also {
                previousLiveChannelSwitcherUpFocusedId = View.NO_ID
            }
            else -> View.NO_ID
        }
    }

    /**
     * Left, right and any other non-vertical direction cannot enter the switcher, so focus stays
     * where it is.
     */
    private fun shouldPreventFocusChangeToLiveChannelSwitcher(direction: Int) =
        direction !in listOf(FOCUS_UP, FOCUS_DOWN)

    private fun accessibilityDirectionHasBeenHandledInternally(focused: View, direction: Int): Boolean {
        if (context.isFireTv()) {
            return false
        }
        return (accessibilityManager.isEnabled && focused is JasperTvAccessibilityDirectionHandler)
            && focused.handleAccessibilityCustomDirection(direction)
    }

    override fun focusSearch(focused: View, direction: Int): View? {
        // Falling back to the focused view keeps nextToFocus non-null, so an empty search leaves
        // focus in place.
        val nextToFocus = super.focusSearch(focused, direction) ?: focused

        // Except on Fire TV, for a11y
        if (accessibilityDirectionHasBeenHandledInternally(focused, direction)) {
            return focused
        }

        // Entry into the switcher is checked before exit from the seek bar, so moving from the
        // seek bar into the switcher keeps the seek bar origin stored.
        if (focusIsMovingToLiveChannelSwitcher(focused, nextToFocus)) {
            if (shouldPreventFocusChangeToLiveChannelSwitcher(direction)) {
                return focused
            }
            when (direction) {
                FOCUS_UP -> previousLiveChannelSwitcherUpFocusedId = focused.id
                FOCUS_DOWN -> previousLiveChannelSwitcherDownFocusedId = focused.id
            }
            return focusDelegate?.latestLiveChannelSwitcherFocusedView ?: nextToFocus
        }

        if (focusIsMovingToSeekbar(focused, nextToFocus)) {
            // Only upward entries are recorded; a downward entry leaves any earlier ID in place.
            if (direction == FOCUS_UP) {
                previousSeekbarUpFocusedId = focused.id
            }
            return nextToFocus
        }

        if (focusIsLeavingLiveChannelSwitcher(focused, nextToFocus)) {
            val previousFocusedId = getLiveChannelSwitcherPreviousFocusIdAndClear(direction)
            return getViewFromId(previousFocusedId) ?: nextToFocus
        }

        if (focusIsLeavingSeekbar(focused, nextToFocus)) {
            val previousFocusedId = getSeekbarPreviousFocusIdAndClear(direction)
            return getViewFromId(previousFocusedId) ?: nextToFocus
        }

        return nextToFocus
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This callback also fires for ancestor changes. Only hiding this container clears the
        // seek bar origin; the switcher origins are kept.
        if (changedView == this && visibility != View.VISIBLE) {
            resetPreviousSeekbarFocusedIds()
        }
    }

    private fun resetPreviousSeekbarFocusedIds() {
        previousSeekbarUpFocusedId = View.NO_ID
    }

    /**
     * NO_ID, a missing descendant, or a hidden or unfocusable view gives null, so callers fall
     * back to the default next view.
     */
    private fun getViewFromId(@IdRes previousFocusedId: Int): View? {
        return if (previousFocusedId == View.NO_ID) null else {
            findViewById<View>(previousFocusedId)?.takeIf {
                it.visibility == View.VISIBLE && it.isFocusable
            }
        }
    }
}
