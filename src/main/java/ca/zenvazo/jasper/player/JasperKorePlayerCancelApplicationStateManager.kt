/*
 * Cancels whatever the player's application-state cancellable manager holds when invoked.
 */
package ca.zenvazo.jasper.player

private class JasperKorePlayerCancelApplicationStateManager(private val player: JasperKorePlayer) : () -> Unit {
    override fun invoke() {
        player.applicationStateCancellableManager.cancel()
    }
}
