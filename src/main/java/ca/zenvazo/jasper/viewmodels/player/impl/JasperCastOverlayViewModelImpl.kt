/*
 * Builds the label shown while content is cast to a remote device. The label's text combines the
 * device's friendly name with an ended flag taken from the remote cast player state. It shows a
 * "casting to" message with the device name, or an end-of-playback message once remote playback
 * has ended. The label's visibility depends only on the player's display size and the platform
 * check.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperCastOverlayViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class JasperCastOverlayViewModelImpl(
    i18n: I18N,
    castDeviceFriendlyName: Publisher<String>,
    platform: JasperPlatform,
    playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>,
    castRemoteUseCase: JasperCastRemoteUseCase
) : MutableViewModel(), JasperCastOverlayViewModel {
    private val playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize> = playerViewDisplaySize
    /**
     * This is true only for the ENDED state, so every other cast state shows the "casting to"
     * text.
     */
    private val isEnded: Publisher<Boolean> = castRemoteUseCase.castPlayerState.map { castPlayerState ->
        castPlayerState == JasperCastPlayerState.ENDED
    }

    override val castMessage = label {
        // This re-emits whenever either the device name or the ended flag changes.
        text = castDeviceFriendlyName.safeCombine(isEnded).map { (deviceName, isEnded) ->
            if (isEnded) {
                i18n.get(JasperKWordTranslation.CASTING_END_PLAYBACK_MESSAGE)
            } else {
                "${i18n.get(JasperKWordTranslation.CASTING_TO)} $deviceName"
            }
        }
        // The label is hidden only at SMALL or MINI size when platform.isWeb(false) is also true.
        // At MINI with the check false, the message stays visible.
        hidden = this@JasperCastOverlayViewModelImpl.playerViewDisplaySize.map { displaySize ->
            listOf(JasperPlayerViewDisplaySize.SMALL, JasperPlayerViewDisplaySize.MINI).contains(displaySize) && platform.isWeb(false)
        }
    }
}
