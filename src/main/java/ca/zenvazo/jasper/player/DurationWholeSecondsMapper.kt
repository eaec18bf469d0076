package ca.zenvazo.jasper.player

import kotlin.time.Duration

/**
 * Maps a Duration object to its whole number of seconds.
 *
 * @return The whole number of seconds from the Duration object.
 */
internal object DurationWholeSecondsMapper : (Duration) -> Long {
    override fun invoke(duration: Duration) = duration.inWholeSeconds
}
