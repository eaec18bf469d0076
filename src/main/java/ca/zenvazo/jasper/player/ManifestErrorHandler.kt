/*
 * Hands each platform player error to the player's verifyManifestError, without filtering or
 * inspecting the error itself.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError

internal class ManifestErrorHandler(
    private val player: JasperKorePlayer
) : (JasperPlatformPlayerError) -> Unit {
    override fun invoke(error: JasperPlatformPlayerError) {
        player.verifyManifestError(error)
    }
}
