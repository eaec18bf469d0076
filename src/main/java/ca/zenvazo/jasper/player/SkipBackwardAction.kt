package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Action to perform when requesting a skip backward operation on the player.
 *
 * @param player Instance of the KorePlayer being used
 * @param targetPosition Target position in milliseconds to skip to
 */
internal class SkipBackwardAction(
    private val player: JasperKorePlayer,
    private val targetPosition: Long
) : () -> Unit {
    override fun invoke() {
        player.onUserInteraction(UserInteractionFactory.endSkip(targetPosition.toDuration(DurationUnit.MILLISECONDS)))
    }
}
