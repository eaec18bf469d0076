/*
 * Serves as the cast service where the platform has no casting. Each state publisher holds one
 * fixed value describing an idle, disconnected session with no device, content, tracks or ads, and
 * the playback commands return without doing anything. Only the two entry points that would start
 * or configure casting report NotConfiguredException. No field is ever changed, so calls may come
 * in any order and may repeat.
 */
package ca.zenvazo.jasper.cast

import ca.zenvazo.jasper.JasperTrackState
import ca.zenvazo.jasper.cast.usecase.CastRequest
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.player.models.JasperCastUpNextItem
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * The cast service of a platform that has none: no device is ever found, the session stays
 * disconnected, commands do nothing and casting fails with [NotConfiguredException].
 */
class NoJasperCastService : JasperCastService {

    /**
     * Thrown by configureReceiverApplicationId and carried as the rejection of castContent, so
     * callers can tell a missing cast setup from other failures by its type.
     */
    class NotConfiguredException : IllegalStateException("No cast service is configured")

    /**
     * Each state publisher emits one fixed value: the session reads DISCONNECTED, the player
     * UNKNOWN, the device name empty, and progress and duration 0. With these values the remote
     * use case's isCastSessionLoading stays false.
     */
    override val castConnectionState: Publisher<JasperCastState> = just(JasperCastState.DISCONNECTED)
    override val devicesAreAvailable: Publisher<Boolean> = just(false)
    override val castPlayerState: Publisher<JasperCastPlayerState> = just(JasperCastPlayerState.UNKNOWN)
    override val castContentItem: Publisher<JasperCastContentItem> = just(JasperCastContentItem.none)
    override val castDeviceFriendlyName: Publisher<String> = just("")
    override val progressInMs: Publisher<Long> = just(0L)
    override val durationInMs: Publisher<Long> = just(0L)
    override val isLive: Publisher<Boolean> = just(false)
    override val isMuted: Publisher<Boolean> = just(false)
    override val adBreaks: Publisher<List<JasperAdBreak>> = just(emptyList())
    override val isAdSessionActive: Publisher<Boolean> = just(false)
    override val upNextItem: Publisher<JasperCastUpNextItem> = just(JasperCastUpNextItem.inactive)
    override val skipItem: Publisher<JasperCastSkipItem> = just(JasperCastSkipItem.inactive)
    override val playerTracks: Publisher<List<JasperPlayerTrack>> = just(emptyList())
    override val audioTrackState: Publisher<JasperTrackState> = just(JasperTrackState.None)
    override val textTrackState: Publisher<JasperTrackState> = just(JasperTrackState.None)

    /**
     * Fails through the returned promise rather than by throwing, so the caller's error handler
     * receives the NotConfiguredException.
     */
    override fun castContent(castRequest: CastRequest, cancellableManager: CancellableManager): Promise<Unit> =
        Promise.reject(NotConfiguredException())

    override fun play() {}
    override fun pause() {}
    /**
     * The completion callback is never invoked, so a caller waiting on it here waits forever.
     */
    override fun seekTo(positionInMilliseconds: Long, completion: () -> Unit) {}
    override fun setMuted(muted: Boolean) {}
    override fun setActiveTracks(audioTrackId: String?, textTrackId: String?) {}
    override fun sendMessage(message: String) {}
    override fun showCastReceiverSelector() {}
    override fun endCurrentSession() {}
    /**
     * Unlike castContent, this throws straight to the caller instead of returning a failed
     * promise.
     */
    override fun configureReceiverApplicationId(applicationId: String): Unit = throw NotConfiguredException()
}
