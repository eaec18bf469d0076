/*
 * Builds the TV end-of-playback screen: a background thumbnail, replay and back buttons with
 * tooltips, and a handler for remote-control actions. Thumbnail URLs become image flows that fall
 * back to a placeholder image, and the background stays hidden while its image state is ERROR. The
 * screen's own hidden stream combines three playback signals and starts as true; for example,
 * ended=true, up-next hidden=true and started=true gives false, and any false input keeps the
 * screen hidden. The back button and the remote BACK action both call the same navigateBack
 * callback.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.base.JasperTvEndScreenOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Playback inputs are streams the view models subscribe to; the two callbacks run only when the
 * user triggers a button or remote action.
 */
class JasperTvEndScreenViewModelImpl(
    i18n: I18N,
    thumbnailUrl: Publisher<JasperOptional<String>>,
    brandImageFlowProvider: JasperImageFlowProvider,
    playbackEnded: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    playerDidStartPlayingContent: Publisher<Boolean>,
    watchAgainAction: () -> Unit,
    navigateBack: () -> Unit
) : MutableViewModel(), JasperTvEndScreenViewModel {

    override val backgroundImage: MutableImageViewModel
    override val replayButton: MutableButtonViewModel
    override val replayButtonTooltip: MutableLabelViewModel
    override val backButton: MutableButtonViewModel
    override val backButtonTooltip: LabelViewModel
    override var hidden: Publisher<Boolean>
    override val remoteAction: JasperViewModelTvAction<JasperTvEndScreenOverlayRemoteAction>

    /**
     * A null or blank URL maps straight to the placeholder. Otherwise the URL is loaded with the
     * placeholder as its error flow, so a broken URL also ends on the placeholder.
     */
    private val imageFlowPublisher: Publisher<ImageFlow> = thumbnailUrl.map { url ->
        when {
            url.value.isNullOrBlank() -> brandImageFlowProvider.contentPlaceholderImageFlow() // fallback
            else -> SimpleImageFlow(
                url = url.value,
                onError = just(brandImageFlowProvider.contentPlaceholderImageFlow())
            )
        }
    }

    init {
        backgroundImage = MutableImageViewModel { _, _ ->
            imageFlowPublisher
        }.also {
            // Starts as true so nothing shows before the first image state arrives. After that the
            // image is hidden only for ERROR, and any other state shows it; distinctUntilChanged
            // skips repeated states.
            it.hidden = it.imageState
                .distinctUntilChanged()
                .map { state -> state == ImageState.ERROR }
                .startWith(true)
        }

        replayButton = button {
            // The text is read from i18n once, when the view model is built, and wrapped in just,
            // so later translation changes are not picked up.
            accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_REPLAY_BUTTON))
            imageResource = just(StateSelector(JasperImageResource.TV_REPLAY_ICON))
            // The action only forwards to the callback; restarting playback is left to whoever
            // supplied watchAgainAction.
            action = just(ViewModelAction {
                watchAgainAction()
            })
        }

        replayButtonTooltip = label {
            text = just(i18n.get(JasperKWordTranslation.TOOLTIP_REPLAY_BUTTON))
        }

        backButton = button {
            accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_BACK_BUTTON))
            imageResource = just(StateSelector(JasperImageResource.TV_BACK_ICON))
            action = just(ViewModelAction {
                navigateBack()
            })
        }

        backButtonTooltip = label {
            text = just(i18n.get(JasperKWordTranslation.TOOLTIP_BACK_BUTTON))
        }

        // Shown only once playback has ended, the up-next overlay is hidden and content had started playing
        hidden = playbackEnded.safeCombine(
            isUpNextOverlayHidden,
            playerDidStartPlayingContent
        ).map { (
                    playbackEnded,
                    upNextOverlayHidden,
                    playerDidStartPlayingContent
                ) ->
            !playbackEnded || !upNextOverlayHidden || !playerDidStartPlayingContent
        }
            .startWith(true)
            .shared()
            .distinctUntilChanged()

        // BACK runs the same navigateBack callback as the back button and returns true to report
        // that the action was handled.
        remoteAction = JasperViewModelTvAction { action ->
            when (action) {
                JasperTvEndScreenOverlayRemoteAction.BACK -> {
                    navigateBack()
                    true
                }
            }
        }
    }
}
