package ca.zenvazo.jasper.cast

import ca.zenvazo.jasper.JasperTrackState
import ca.zenvazo.jasper.cast.usecase.CastRequest
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.player.models.JasperCastUpNextItem
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * The platform's cast session: its connection, what the receiver plays and the commands sent to
 * it. The host platform configures one in JasperConfiguration.castService; without one,
 * [none] reports no device and no session.
 */
interface JasperCastService {
    val castConnectionState: Publisher<JasperCastState>
    val devicesAreAvailable: Publisher<Boolean>
    val castPlayerState: Publisher<JasperCastPlayerState>
    val castContentItem: Publisher<JasperCastContentItem>
    val castDeviceFriendlyName: Publisher<String>
    val progressInMs: Publisher<Long>
    val durationInMs: Publisher<Long>
    val isLive: Publisher<Boolean>
    val isMuted: Publisher<Boolean>
    val adBreaks: Publisher<List<JasperAdBreak>>
    val isAdSessionActive: Publisher<Boolean>
    val upNextItem: Publisher<JasperCastUpNextItem>
    val skipItem: Publisher<JasperCastSkipItem>
    val playerTracks: Publisher<List<JasperPlayerTrack>>
    val audioTrackState: Publisher<JasperTrackState>
    val textTrackState: Publisher<JasperTrackState>

    fun castContent(castRequest: CastRequest, cancellableManager: CancellableManager): Promise<Unit>
    fun play()
    fun pause()
    fun seekTo(positionInMilliseconds: Long, completion: () -> Unit)
    fun setMuted(muted: Boolean)

    /**
     * Makes the given tracks the active ones; a null text track turns captions off.
     */
    fun setActiveTracks(audioTrackId: String?, textTrackId: String?)

    /**
     * Sends a message to the receiver application (skip a break, play or cancel the next content).
     */
    fun sendMessage(message: String)
    fun showCastReceiverSelector()
    fun endCurrentSession()

    /**
     * The receiver application the sessions start; throws NoJasperCastService.NotConfiguredException
     * when the platform has no cast service.
     */
    fun configureReceiverApplicationId(applicationId: String)

    companion object {
        val none: JasperCastService = NoJasperCastService()
    }
}
