/*
 * Picks a seek target from the requested timestamp, the current time and the ad breaks, then seeks
 * the platform player and passes along the stored completion. With no in-stream breaks, the
 * timestamp is used as is. Otherwise, LinearPlaybackRestrictionHelper corrects it from the current
 * and requested times in seconds and the breaks' time ranges.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.toTimeRanges
import ca.zenvazo.jasper.viewmodels.player.seekbar.impl.LinearPlaybackRestrictionHelper

import kotlin.Pair
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Seeks the platform player, correcting the target time around in-stream ad breaks.
 */
internal class SeekAdjustedHandler(
    private val timestampInMilliseconds: Long,
    private val player: JasperKorePlayer,
    private val completion: (() -> Unit)?
) : (Pair<Duration, List<JasperAdBreak>>) -> Unit {
    override fun invoke(adjustedTimeAndAdBreaks: Pair<Duration, List<JasperAdBreak>>) {
        val currentTime = adjustedTimeAndAdBreaks.first
        // Breaks whose inStreamAd is false are ignored, so a list holding only such breaks takes
        // the uncorrected path.
        val inStreamBreaks = adjustedTimeAndAdBreaks.second.filter { it.inStreamAd }
        val adjustedTime = if (inStreamBreaks.isEmpty()) {
            timestampInMilliseconds.toDuration(DurationUnit.MILLISECONDS)
        } else {
            LinearPlaybackRestrictionHelper.correctedTimeForScrubbingStarting(
                currentTime.toDouble(DurationUnit.SECONDS),
                timestampInMilliseconds.toDuration(DurationUnit.MILLISECONDS).toDouble(DurationUnit.SECONDS),
                inStreamBreaks.toTimeRanges()
            )
        }
        // Any fraction of a millisecond is dropped; for example, 1500 ms requested with no
        // in-stream breaks seeks to 1500.
        player.platformPlayer.seekTo(adjustedTime.inWholeMilliseconds, SeekCompletionAction(completion))
    }
}
