/*
 * Chooses which skip break, if any, applies at a playback position and remembers the active one
 * between calls. getValidHandler builds a handler only from a non-empty list of non-overlapping
 * breaks. getCurrentBreakType is then called with each new position and returns the break's label
 * resource or null.
 */
package ca.zenvazo.lib.vidi.player.metadata

import java.io.Serializable

class BreakHandler(
    val start: Int,
    val end: Int,
    val breaks: List<BreakInfo>
) : Serializable {

    private var activeBreak: BreakInfo? = null

    fun getCurrentBreakType(
        currentPosition: Int,
        isInfoOrLoeDisplayed: Boolean,
        isControlsVisible: Boolean
    ): Int? {
        // Leaving the active break's range clears its displayed flag, so that break can be offered
        // again on re-entry.
        activeBreak?.let { breakInfo ->
            if (breakInfo.start > currentPosition || breakInfo.end <= currentPosition) {
                breakInfo.displayed = false
                activeBreak = null
            }
        }

        // A break already displayed is only offered again while the info/LOE or the controls are visible
        val direction = if (start <= currentPosition && end > currentPosition) {
            breaks.firstOrNull {
                it.start <= currentPosition &&
                it.end > currentPosition &&
                !(it.displayed && !isInfoOrLoeDisplayed && !isControlsVisible)
            }
        } else {
            null
        }

        direction?.let {
            // Moving to a different break clears the previous break's flag.
            if (activeBreak !== it) activeBreak?.displayed = false
            activeBreak = it
        }

        return direction?.type
    }

    companion object {
        @JvmStatic
        fun getValidHandler(breaks: List<BreakInfo>) =
            if (breaks.isNullOrEmpty() || breaks.overlaps()) {
                null
            } else {
                // The range spans the earliest start to the latest end, so gaps between breaks
                // pass the outer check but match no break.
                BreakHandler(
                    breaks.minByOrNull { it.start }!!.start,
                    breaks.maxByOrNull { it.end }!!.end,
                    breaks
                )
            }
    }
}

/**
 * Ranges are inclusive, so breaks 0..10 and 10..20 count as overlapping.
 */
private fun List<BreakInfo>.overlaps(): Boolean = any { breakInfo ->
    this.toMutableList().apply { remove(breakInfo) }.any { otherInfo ->
        breakInfo.start in (otherInfo.start .. otherInfo.end) ||
                breakInfo.end in (otherInfo.start .. otherInfo.end)
    }
}
