/*
 * Reports whether settings should hide: true if controls hide while scrubbing, the player is
 * floating, or the player is casting.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

internal object SettingsOpenOrActiveCheck :
    (Triple<Boolean, Boolean, Boolean>) -> Boolean {
    override fun invoke(
        triple: Triple<Boolean, Boolean, Boolean>
    ): Boolean {
        val (hideControlsWhileScrubbing, isFloating, isCasting) = triple
        return hideControlsWhileScrubbing || isFloating || isCasting
    }
}
