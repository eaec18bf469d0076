/*
 * Each call runs the player's recoverFromDrmDegradedError; it takes no input.
 */
package ca.zenvazo.jasper.player

internal class RecoverFromDrmDegradedAction(
    private val player: JasperKorePlayer
) : () -> Unit {
    override fun invoke() {
        player.recoverFromDrmDegradedError()
    }
}
