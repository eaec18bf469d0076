/*
 * On each unit signal, starts blackout monitoring with the captured request, but only when the
 * manifest metadata marks the stream as live; otherwise it does nothing.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.player.models.JasperManifestMetadata

internal class JasperKorePlayerBlackoutVerificationHandler(
    private val manifestMetadata: JasperManifestMetadata,
    private val player: JasperKorePlayer,
    private val request: BlackoutRequest
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (manifestMetadata.isLive) {
            player.monitorLivePlaybackBlackout(
                request
            )
        }
    }
}
