/*
 * Turns an optional custom blackout window into a JasperBlackout for a given moment. The default
 * window runs from five minutes before to five minutes after the moment the object is built, so an
 * override with no times given counts as active right away.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperBlackout
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.minutes

data class JasperCustomBlackoutOverride(
    val enabled: Boolean = false,
    val imageUrl: String? = null,
    val startTime: Instant = (Clock.System.now() - 5.minutes),
    val endTime: Instant = (Clock.System.now() + 5.minutes)
) {
    /**
     * Returns Active with imageUrl when the instant falls inside the window, and NotSet otherwise.
     * The enabled flag plays no part here.
     */
    fun toBlackout(at: Instant = Clock.System.now()): JasperBlackout = if (this.isActive(at)) {
        JasperBlackout.Active(this.imageUrl)
    } else {
        JasperBlackout.NotSet
    }

    // Start is inclusive, end is exclusive
    fun isActive(at: Instant): Boolean = at >= startTime && at < endTime
}
