/*
 * Wraps the player state stream in a promise that only PLAYING values can settle, and runs the
 * given callback once that promise succeeds. Each call cancels the previous call's promise through
 * the shared provider.
 */
package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.player.JasperPlayerState
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

class FirstPlayingOccurrenceMonitor internal constructor(
    private val playerState: Publisher<JasperPlayerState>,
    private val cancellableManagerProvider: CancellableManagerProvider
) {
    internal fun monitorFirstPlayingOccurrence(onFirstPlayingOccurrence: () -> Unit): Promise<JasperPlayerState> {
        return Promise.from(
            playerState.filter {
                it == JasperPlayerState.PLAYING
            },
            cancellableManagerProvider.cancelPreviousAndCreate()
        ).onSuccess {
            onFirstPlayingOccurrence()
        }
    }
}
