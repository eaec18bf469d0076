/*
 * Forwards each pair of application states it receives, unchanged, to the player's
 * handleApplicationStateChange, for use wherever a function taking such a pair is expected.
 */
package ca.zenvazo.jasper.player

import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import kotlin.Pair

internal class ApplicationStateChangeHandler(
    private val player: JasperKorePlayer
) : (Pair<ApplicationState, ApplicationState>) -> Unit {
    override fun invoke(states: Pair<ApplicationState, ApplicationState>) {
        player.handleApplicationStateChange(states)
    }
}
