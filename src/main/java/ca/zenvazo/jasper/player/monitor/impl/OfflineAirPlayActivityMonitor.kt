/*
 * Raises a player error when content marked offline is streamed over AirPlay. Each playback
 * session's info stream is reduced to an offline flag. Once startMonitoring subscribes, that flag
 * is combined with the AirPlay-streaming flag, and the shared error subject is set whenever both
 * are true. Nothing is observed before startMonitoring is called.
 */
package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.monitor.AirPlayActivityMonitor

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import org.reactivestreams.Publisher

class OfflineAirPlayActivityMonitor(
    private val jasperPlayerError: BehaviorSubject<JasperPlayerError>,
    private val isAirPlayStreaming: Publisher<Boolean>,
    playbackSession: Publisher<JasperPlaybackSession>,
) : AirPlayActivityMonitor {
    /**
     * switchMap follows only the latest session's info stream. Any state other than Data, such as
     * loading or error, counts as not offline.
     */
    private val isDownloadedContent: Publisher<Boolean> =
        playbackSession
            .switchMap { it.sessionInfo }
            .map {
                if (it is DataState.Data<JasperPlaybackSessionInfo, Throwable>) {
                    it.value.playbackRequest.isOffline()
                } else {
                    false
                }
            }

    override fun startMonitoring(cancellableManager: CancellableManager) {
        isDownloadedContent.safeCombine(isAirPlayStreaming).subscribe(cancellableManager) { (download, airPlay) ->
            if (download && airPlay) {
                // This only ever sets the error; a later pair with either flag false leaves it in
                // place.
                jasperPlayerError.value = JasperPlayerError(JasperPlayerErrorType.DOWNLOADED_CONTENT_ON_AIRPLAY)
            }
        }
    }
}
