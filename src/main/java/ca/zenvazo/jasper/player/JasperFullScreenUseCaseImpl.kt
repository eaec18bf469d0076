/*
 * Calls exitFullscreenAction only for a web player running on iOS mobile. It does so whenever the
 * player is full screen and either the up-next view is visible or an ad is playing. On every other
 * platform nothing is subscribed.
 */
package ca.zenvazo.jasper.player

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

class JasperFullScreenUseCaseImpl : JasperFullScreenUseCase {
    override fun monitorWebMobileIOSToExitFullScreen(
        playerState: Publisher<JasperPlayerState>,
        isUpNextVisible: Publisher<Boolean>,
        isPlayerFullScreen: Publisher<Boolean>,
        platformInformation: JasperPlatformInformation,
        cancellableManager: CancellableManager,
        exitFullscreenAction: () -> Unit
    ) {
        if (platformInformation.isWebOnMobile() && platformInformation.webMobileOS == JasperPlatformWebMobileOS.IOS) {
            isUpNextVisible.safeCombine(isPlayerFullScreen, playerState)
                .filter { it.first && it.second || it.third == JasperPlayerState.PLAYING_AD && it.second }
                .subscribe(cancellableManager) { exitFullscreenAction() }
        }
    }
}
