/*
 * Creates the cast overlay view model from the injected text, device name, platform, display size
 * and remote use case, then ties its visibility to the casting state.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.viewmodels.player.impl.JasperCastOverlayViewModelImpl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.reverse

import org.reactivestreams.Publisher

class JasperCastOverlayComponent(
    i18n: I18N,
    platform: JasperPlatform,
    isCasting: Publisher<Boolean>,
    castDeviceFriendlyName: Publisher<String>,
    playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>,
    castRemoteUseCase: JasperCastRemoteUseCase
) {
    val viewModel = JasperCastOverlayViewModelImpl(
        i18n,
        castDeviceFriendlyName,
        platform,
        playerViewDisplaySize,
        castRemoteUseCase
    ).apply {
        // Inverting isCasting hides the overlay whenever nothing is being cast.
        this.hidden = isCasting.reverse()
    }
}
