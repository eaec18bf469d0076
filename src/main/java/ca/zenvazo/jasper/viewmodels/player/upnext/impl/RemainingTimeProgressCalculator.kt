package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import kotlin.math.max

/**
 * Calculator that converts remaining time in seconds to a progress value.
 * The progress value is 1 minus the remaining time in seconds divided by the countdown duration,
 * never going below 0.
 *
 * @param countdownDurationInSeconds The total duration of the countdown in seconds.
 */
internal class RemainingTimeProgressCalculator(
    private val countdownDurationInSeconds: Long
) : (Long) -> Float {

    override fun invoke(remainingTimeInSeconds: Long): Float {
        // For example, with a duration of 10, 7 seconds remaining gives 0.3 and 15 gives 0, not
        // -0.5. A negative remaining time gives more than 1.
        return max(1 - (remainingTimeInSeconds.toFloat() / countdownDurationInSeconds.toFloat()), 0f)
    }
}
