/*
 * Declares the cast remote control that a sender's player screens use. It exposes the session and
 * receiver as publishers: connection, player state, position, ads, the up next and skip banners,
 * tracks, and the caption and described video toggles. It also offers one-shot commands. In the
 * shown implementation, the publishers come from the platform cast service, and most commands read
 * the latest state once before they send to the receiver. activePlayerId is the only state the
 * sender sets, through setActivePlayerId.
 */
package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.JasperClosedCaptionsState
import ca.zenvazo.jasper.cast.JasperDescribedVideoState
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.player.models.JasperCastUpNextItem
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * The remote control of the cast receiver: what it plays (and its content API metadata), where it
 * is, its tracks and banners, and the commands the sender's controls send.
 */
interface JasperCastRemoteUseCase {
    val castConnectionState: Publisher<JasperCastState>
    val castPlayerState: Publisher<JasperCastPlayerState>
    val castReceiverContentItem: Publisher<JasperCastContentItem>
    val castDeviceFriendlyName: Publisher<String>

    /**
     * The receiver's content as the content API describes it, fetched again when it changes.
     */
    val capiContentItem: Publisher<DataState<JasperContentItem, Throwable>>
    val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    /**
     * isCastSessionLoading and shouldShowShimmer differ: the shimmer also stays on while the
     * receiver's content item has no id.
     */
    val isCastSessionLoading: Publisher<Boolean>
    val shouldShowShimmer: Publisher<Boolean>
    val isLive: Publisher<Boolean>
    val isMuted: Publisher<Boolean>
    val progressInMs: Publisher<Long>
    val durationInMs: Publisher<Long>
    val adBreaks: Publisher<List<JasperAdBreak>>
    val isAdSessionActive: Publisher<Boolean>
    val upNextItem: Publisher<JasperCastUpNextItem>
    /**
     * isUpNextActive and isSkipActive are the isActive flags of upNextItem and skipItem, and they
     * emit only when the flag changes.
     */
    val isUpNextActive: Publisher<Boolean>
    val skipItem: Publisher<JasperCastSkipItem>
    val isSkipActive: Publisher<Boolean>
    val audioTracks: Publisher<List<JasperPlayerTrack.Audio>>
    val textTracks: Publisher<List<JasperPlayerTrack.Text>>
    val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio>
    val selectedTextTrack: Publisher<JasperPlayerTrack.Text>
    /**
     * Both toggle states are derived from the track lists and the current selections; the receiver
     * does not report them directly.
     */
    val closedCaptionsState: Publisher<JasperClosedCaptionsState>
    val describedVideoState: Publisher<JasperDescribedVideoState>

    /**
     * The player whose content the session took over; its controls follow the receiver.
     */
    val activePlayerId: Publisher<String?>

    /**
     * Declared as a function, so each call gives a new publisher. It emits true only for
     * DISCONNECTED, not while the session is disconnecting.
     */
    fun isDeviceDisconnected(): Publisher<Boolean>
    /**
     * When the caller passes no CancellableManager, a fresh one is created, and the caller then
     * has no handle to cancel the cast.
     */
    fun castContent(castRequestUrl: CastRequest, cancellableManager: CancellableManager = CancellableManager()): Promise<Unit>
    fun setActivePlayerId(playerId: String?)
    fun togglePlayPause()
    /**
     * Differs from togglePlayPause only for ended content, which is replayed instead of sent play.
     */
    fun playPauseButtonInteraction()
    fun replayContent()
    /**
     * completion defaults to a no-op. The shown implementation raises negative positions to zero.
     */
    fun seekTo(timestampInMilliseconds: Long, completion: () -> Unit = {})
    fun skipForward()
    fun skipBackward()
    fun toggleMute()
    fun toggleClosedCaptions()
    fun toggleDescribedVideo()
    fun setActiveTrack(track: JasperPlayerTrack)
    fun skipBreak()
    fun playNextContent()
    fun stopNextContent()
    /**
     * This and openCastSelectionPopup open the same selector; this one also hands back a promise
     * for callers that chain on it.
     */
    fun showCastReceiverSelector(): Promise<Unit>
    fun openCastSelectionPopup()
    fun endSession()
}
