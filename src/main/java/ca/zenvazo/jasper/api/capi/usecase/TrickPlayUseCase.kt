/*
 * Fetches trick-play data for content and updates it from session information, with the include
 * helper inherited from CapiUseCase.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.models.JasperTrickPlay

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface TrickPlayUseCase : CapiUseCase {
    /**
     * Receives all context as arguments, including the offline, enabled and live flags, and
     * streams JasperTrickPlay values.
     */
    fun fetchTrickPlay(
        contentId: String,
        contentPackageId: String,
        destination: String,
        accessToken: String?,
        encryptedLocation: String?,
        isOffline: Boolean,
        isTrickPlayEnabled: Boolean,
        isLive: Boolean
    ): Publisher<JasperTrickPlay>

    /**
     * Works from a DataState of session info, which may hold an error. It hands results to the
     * update callback instead of returning them.
     */
    fun updateTrickPlay(
        sessionInformation: DataState<JasperPlaybackSessionInfo, Throwable>,
        destinationCode: String,
        accessToken: String?,
        isTrickPlayEnabled: Boolean,
        update: (trickPlay: JasperTrickPlay) -> Unit
    )
}
