/*
 * Describes a playback session as a Cancellable that exposes reactive streams. These carry session
 * info wrapped in DataState with a Throwable error, SSAI player state, ad breaks, an optional ad
 * tag, and whether linear playback is required. start and startSSAITracking are separate calls.
 * effectivePlayerState returns a state stream that depends on the caller's switching and blackout
 * flags.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.Cancellable
import org.reactivestreams.Publisher

interface JasperPlaybackSession : Cancellable {
    val sessionInfo: Publisher<DataState<JasperPlaybackSessionInfo, Throwable>>
    val playerStateFromSSAI: Publisher<JasperPlayerState>
    val ssaiAdBreaks: Publisher<List<JasperAdBreak>>
    val ssaiAdTag: Publisher<JasperOptional<String>>
    val playbackSessionContext: JasperPlaybackSessionContext
    val isLinearPlaybackRequired: Publisher<Boolean>

    fun start()
    fun startSSAITracking()
    fun effectivePlayerState(isSwitchingPlaybackRequest: Boolean, isBlackoutActive: Boolean): Publisher<JasperPlayerState>
}
