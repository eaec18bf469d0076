/*
 * Builds the skip-intro/recap control for the player. Both the message and the action branch on
 * whether casting is active on web: in that case they follow the cast use case's skip item, and
 * otherwise the current break. Both are passed, with hidden and useShortText, to the button view
 * model, so skipAction and skipMessage must be declared before skipButton.
 */
package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.api.capi.models.JasperBreak
import ca.zenvazo.jasper.api.capi.models.JasperCapiBreak
import ca.zenvazo.jasper.cast.usecase.JasperWebCastSkipBreaksUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

class JasperSkipBreaksViewModelImpl(
    private val currentBreak: Publisher<JasperBreak>,
    override var hidden: Publisher<Boolean>,
    private val i18n: I18N,
    useShortText: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    platform: JasperPlatform,
    private val castSkipItemsUseCase: JasperWebCastSkipBreaksUseCase,
    seekAction: (JasperBreak) -> Unit,
) : JasperBaseSkipBreaksViewModel(currentBreak, seekAction), JasperSkipBreaksViewModel {
    /**
     * Off web the flag is pinned to false, so every non-web platform takes the local seek path and
     * the break-based message whatever isCasting emits.
     */
    private val isCastingOnWeb =
        if (platform.isWeb(false)) isCasting else just(false)

    override val skipAction: Publisher<ViewModelAction> = just(
        ViewModelAction { // When casting on web, we tell the receiver device to skip the current break. Otherwise, we nicely ask the VOD player to do the skipping.
            // The casting state is read when the action runs, not at construction, so the branch
            // matches the state at the moment of the tap.
            Promise.from(isCastingOnWeb).onSuccess {
                if (it) {
                    castSkipItemsUseCase.skipBreak()
                } else {
                    skipBreak()
                }
            }
        },
    )

    /**
     * switchMap drops the previous message stream whenever the casting state flips, so a cast
     * label does not outlive the switch back to local playback.
     */
    override val skipMessage: Publisher<String> = isCastingOnWeb.switchMap { isCasting ->
        if (isCasting) {
            getSkipMessageFromCastSkipItem()
        } else {
            getDefaultSkipMessage()
        }
    }

    override val skipButton: JasperSkipBreaksButtonViewModel = JasperSkipBreaksButtonViewModelImpl(
        i18n,
        useShortText,
        skipAction,
        skipMessage,
        hidden,
    )

    /**
     * Inactive cast items are filtered out, so the message keeps its last value instead of
     * emitting one for the inactive state.
     */
    private fun getSkipMessageFromCastSkipItem(): Publisher<String> =
        castSkipItemsUseCase.skipItem
            .filter { it != JasperCastSkipItem.inactive }
            .map {
                // The match ignores case, so "SkipIntro" and "skipintro" both map to SKIP_INTRO.
                when (it.skipMessage.lowercase()) {
                    "skiprecap" -> i18n.get(JasperKWordTranslation.SKIP_RECAP)
                    "skipintro" -> i18n.get(JasperKWordTranslation.SKIP_INTRO)
                    else -> {
                        // An unknown message is logged as a warning and yields an empty label
                        // rather than failing the stream.
                        JasperLogger.instance.w(
                            "SkipBreaksViewModel",
                            "CastSkipItem message is not recognized",
                        )
                        ""
                    }
                }
            }.shared()

    /**
     * Inactive breaks are dropped, so only an active break updates the label.
     */
    private fun getDefaultSkipMessage(): Publisher<String> =
        currentBreak.filter { it != JasperBreak.inactive }
            .map {
                // The when is used as a value, so it must cover every break type; adding a type
                // needs a branch here.
                when (it.type) {
                    JasperCapiBreak.Type.Intro -> i18n.get(JasperKWordTranslation.SKIP_INTRO)
                    JasperCapiBreak.Type.Recap -> i18n.get(JasperKWordTranslation.SKIP_RECAP)
                }
            }.shared()
}
