/*
 * Implements the preview overlay by turning its inputs into reactive view-model properties. The
 * thumbnail URL stream becomes the background image flow, falling back to the brand placeholder
 * image. Pressing play calls the supplied action and sets playActionDone, which together with
 * player state drives the loading indicator. The texts are translations looked up once at
 * construction, and the title labels come from the injected factory.
 */
package ca.zenvazo.jasper.viewmodels.player.preview.impl

import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.factory.JasperOverlayTitleViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.preview.JasperPreviewOverlayViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class JasperPreviewOverlayViewModelImpl(
    i18n: I18N,
    playerState: Publisher<JasperPlayerState>,
    thumbnailUrl: Publisher<JasperOptional<String>>,
    brandImageFlowProvider: JasperImageFlowProvider,
    playButtonAction: () -> Unit,
    overlayTitleViewModelFactory: JasperOverlayTitleViewModelFactory
) : MutableViewModel(), JasperPreviewOverlayViewModel {
    /**
     * Starts false and becomes true once the play button action runs. Nothing in this class sets
     * it back to false, so the loading indicator logic treats play as pressed from then on.
     */
    var playActionDone: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    private val imageFlowPublisher: Publisher<ImageFlow> = thumbnailUrl
        .map {
            // A null or whitespace-only value shows the placeholder without attempting any load.
            if (it.value.isNullOrBlank()) {
                brandImageFlowProvider.contentPlaceholderImageFlow()
            } else {
                // A real URL is loaded, and if that load fails, the flow's onError switches to the
                // placeholder image.
                SimpleImageFlow(url = it.value, onError = just(brandImageFlowProvider.contentPlaceholderImageFlow()))
            }
        }
        .onErrorReturn { brandImageFlowProvider.contentPlaceholderImageFlow() }

    override val backgroundImage: MutableImageViewModel = MutableImageViewModel { _, _ -> imageFlowPublisher }.apply {
        // The image is hidden at first, until it reports a state. After that it is hidden only in
        // the ERROR state. distinctUntilChanged keeps repeated identical states from re-emitting.
        hidden = imageState.distinctUntilChanged().map { it == ImageState.ERROR }.startWith(true)
    }

    override val playButtonTooltip: LabelViewModel = label {
        // The text is looked up once here, so a language change after construction is not
        // reflected.
        text = just(i18n.get(key = JasperKWordTranslation.TOOLTIP_PLAY))
    }

    override val playButton: MutableButtonViewModel = button {
        accessibilityElement = just(true)
        accessibilityLabel = just(i18n.get(key = JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON))
        imageResource = just(StateSelector(JasperImageResource.PLAY_BUTTON))
        action = just(
            ViewModelAction {
                // The external callback runs before the flag is set. If it throws, playActionDone
                // stays false and the loading indicator stays hidden.
                playButtonAction()
                playActionDone.value = true
            }
        )
    }

    // Visible only after play was pressed, while the player is not set or ready to play
    override val loadingIndicator: MutableViewModel = MutableViewModel().apply {
        // Example: before play, action is false, so hidden is true for every state. After play,
        // hidden is false while the state is NOT_SET or READY_TO_PLAY, and true for any other
        // state. Because playActionDone has an initial value, a result can come as soon as
        // playerState emits.
        hidden = playerState.safeCombine(playActionDone).map { (state, action) ->
            !action || (state != JasperPlayerState.NOT_SET && state != JasperPlayerState.READY_TO_PLAY)
        }
    }

    /**
     * Each title label comes from a separate factory call when this object is built. This class
     * adds no bindings to them.
     */
    override val contentTitle = overlayTitleViewModelFactory.createContentTitle()
    override val contentMainTitle = overlayTitleViewModelFactory.createContentMainTitle()
    override val contentSeriesSubtitle = overlayTitleViewModelFactory.createContentSeriesSubtitle()
}
