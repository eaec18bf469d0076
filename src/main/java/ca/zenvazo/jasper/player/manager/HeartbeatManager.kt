/*
 * Starts and stops heartbeat reporting for one piece of content, and waits for the player to reach
 * a playing state before starting. Each run gets its own child cancellable manager, registered
 * with the owning manager, so either stopping or cancelling the owner ends it. The enabled subject
 * reports whether a run has actually started.
 */
package ca.zenvazo.jasper.player.manager

import ca.zenvazo.jasper.api.capi.usecase.HeartbeatUseCase
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

class HeartbeatManager internal constructor(
    private val heartbeatUseCase: HeartbeatUseCase,
    private val cancellableManager: CancellableManager
) {
    val enabled = Publishers.behaviorSubject(value = false)

    /**
     * Holds the current run's manager so a later start or stop can cancel it; null until the first
     * start.
     */
    private var heartbeatCancellableManager by atomic<CancellableManager?>(initial = null)

    fun startHeartbeat(
        manifestMetadata: JasperManifestMetadata,
        playerState: Publisher<JasperPlayerState>
    ) {
        // Cancelling first keeps at most one run alive and resets enabled to false until the new
        // run starts.
        stopHeartbeat()

        val newHeartbeatCancellableManager = CancellableManager()
        cancellableManager.add(newHeartbeatCancellableManager)
        heartbeatCancellableManager = newHeartbeatCancellableManager

        Promise.from(
            publisher = playerState.filter(JasperPlayerState::isPlaying),
            cancellableManager = newHeartbeatCancellableManager
        ).onSuccess {
            heartbeatUseCase.start(
                cancellableManager = newHeartbeatCancellableManager,
                contentId = manifestMetadata.contentId,
                contentPackageId = manifestMetadata.contentPackageId,
                destination = manifestMetadata.destination
            )

            // Enabled turns true only after playback begins, not when startHeartbeat is called.
            enabled.setValue(true)
        }
    }

    fun stopHeartbeat() {
        // The field is not cleared, so a repeated stop cancels the same manager again, while
        // enabled is still reset.
        heartbeatCancellableManager?.cancel()
        enabled.setValue(false)
    }
}
