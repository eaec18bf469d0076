/*
 * Builds the localized remaining-time label for an ad from its playback position and duration.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import kotlin.math.max

internal class AdBreakRemainingTimeLabelFormatter(
    private val i18N: I18N
) : ((Pair<Long, Long>) -> String) {
    override fun invoke(value: Pair<Long, Long>): String {
        val (playbackPosition, playbackDuration) = value
        // Clamped at zero, so a position past the end, such as 35 of 30, yields 0 instead of -5.
        val remainingPlaybackDuration = max(playbackDuration - playbackPosition, 0L)
        return i18N.t(
            JasperKWordTranslation.AD_REMAINING_TIME,
            "remainingTime" to remainingPlaybackDuration.toString()
        )
    }
}
