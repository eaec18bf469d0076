/*
 * Builds web-cast play/pause controls driven by the remote cast session. The cast state is mapped
 * to the action the button should offer. That one action stream feeds both the button and its
 * tooltip, and the tooltip also reads whether linear playback is required. Presses go straight to
 * the remote use case as play/pause toggles or replays.
 */
package ca.zenvazo.jasper.viewmodels.player.control.factory.impl

import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation.TOOLTIP_PAUSE
import ca.zenvazo.jasper.localization.JasperKWordTranslation.TOOLTIP_PLAY
import ca.zenvazo.jasper.localization.JasperKWordTranslation.TOOLTIP_STOP
import ca.zenvazo.jasper.localization.JasperKWordTranslation.TOOLTIP_WATCH_AGAIN
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.cast.JasperCastPlayButtonAction
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.WebCastPlayPauseButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperWebCastControlOverlayViewModelFactory

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

class JasperWebCastControlOverlayViewModelFactoryImpl(
    internal val i18n: I18N,
    private val korePlayerProperties: JasperKorePlayerProperties,
    private val castRemoteUseCase: JasperCastRemoteUseCase
) : JasperWebCastControlOverlayViewModelFactory {

    /**
     * Consecutive identical states are dropped and the stream shared, so repeated state reports do
     * not re-run the mapping below.
     */
    private val castPlayerState: Publisher<JasperCastPlayerState> =
        castRemoteUseCase.castPlayerState
            .distinctUntilChanged()
            .shared()

    /**
     * Collapses cast states into three button actions. The second distinctUntilChanged matters
     * because several states give the same action: PAUSED followed by PAUSED_AD both yield PLAY,
     * which is emitted once.
     */
    private val currentPlayButtonAction = castPlayerState
        .map { state ->
            when (state) {
                JasperCastPlayerState.PAUSED,
                JasperCastPlayerState.PAUSED_AD -> JasperCastPlayButtonAction.PLAY
                // ENDED offers a replay. Any state not matched here yields PAUSE, so pause is
                // offered whenever playback is neither paused nor ended.
                JasperCastPlayerState.ENDED -> JasperCastPlayButtonAction.WATCH_AGAIN
                else -> JasperCastPlayButtonAction.PAUSE
            }
        }
        .distinctUntilChanged()
        .shared()


    override fun createWebCastPlayPauseButtonViewModel(): JasperPlayPauseButtonViewModel =
        WebCastPlayPauseButtonViewModelImpl(
            i18n = i18n,
            playButtonAction = currentPlayButtonAction,
            onTogglePlayPause = ViewModelAction { castRemoteUseCase.playPauseButtonInteraction() },
            onWatchAgain = ViewModelAction { castRemoteUseCase.replayContent() }
        )

    /**
     * The return type is narrowed to MutableLabelViewModel. When the action is PAUSE, the tooltip
     * shows the stop text if linear playback is required and the pause text otherwise. PLAY and
     * WATCH_AGAIN ignore that flag.
     */
    override fun createWebCastPlayPauseButtonTooltip(): MutableLabelViewModel = label {
        text = currentPlayButtonAction
            .safeCombine(korePlayerProperties.requiresLinearPlayback)
            .map { (action, requiresLinearPlayback) ->

                val topLevelTooltip = if (requiresLinearPlayback) {
                    i18n.get(TOOLTIP_STOP)
                } else {
                    i18n.get(TOOLTIP_PAUSE)
                }

                when (action) {
                    JasperCastPlayButtonAction.PLAY -> i18n.get(TOOLTIP_PLAY)
                    JasperCastPlayButtonAction.PAUSE -> topLevelTooltip
                    JasperCastPlayButtonAction.WATCH_AGAIN -> i18n.get(TOOLTIP_WATCH_AGAIN)
                }
            }
    }
}
