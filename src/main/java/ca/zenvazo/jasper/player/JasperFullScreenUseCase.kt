/*
 * Contract for watching player streams and calling a callback when full screen should be left on a
 * given platform.
 */
package ca.zenvazo.jasper.player

import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

interface JasperFullScreenUseCase {
    fun monitorWebMobileIOSToExitFullScreen(
        playerState: Publisher<JasperPlayerState>,
        isUpNextVisible: Publisher<Boolean>,
        isPlayerFullScreen: Publisher<Boolean>,
        platformInformation: JasperPlatformInformation,
        cancellableManager: CancellableManager,
        exitFullscreenAction: () -> Unit
    )
}
