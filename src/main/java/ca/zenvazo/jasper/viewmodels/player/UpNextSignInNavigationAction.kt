/*
 * Turns the controller into a one-argument function for the up next card's sign-in request. Each
 * call pauses the player, passes the context to the platform player for navigation, then reports
 * the interaction.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType

internal class UpNextSignInNavigationAction(
    controller: JasperPlayerViewModelController,
) : Function1<JasperUpNextContext, Unit> {
    /**
     * The player is reached through this controller on each call.
     */
    private val controller: JasperPlayerViewModelController

    /**
     * Playback is paused before the sign-in navigation starts, and the UP_NEXT_SIGN_IN interaction
     * is reported last.
     */
    override operator fun invoke(context: JasperUpNextContext) {
        controller.player.pause()
        controller.player.platformPlayer.handleNavigationToSignInForUpNext(context)
        controller.player.onUserInteraction(JasperUserInteractionType.UP_NEXT_SIGN_IN.toUserInteraction())
    }

    init {
        this.controller = controller
    }
}
