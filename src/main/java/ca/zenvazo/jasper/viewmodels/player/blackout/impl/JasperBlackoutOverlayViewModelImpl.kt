/*
 * Drives a blackout overlay from a stream of blackout values. The overlay shows only while the
 * current blackout is active, and its image source is rebuilt from each blackout. The image and
 * the fallback label are tied so that exactly one of them shows. The back button follows a
 * separate boolean stream.
 */
package ca.zenvazo.jasper.viewmodels.player.blackout.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperBlackoutOverlayViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

open class JasperBlackoutOverlayViewModelImpl(
    i18N: I18N,
    blackout: Publisher<JasperBlackout>,
    shouldShowBackButton: Publisher<Boolean>,
    navigateBackBlock: () -> Unit
) :
    MutableViewModel(),
    JasperBlackoutOverlayViewModel {
    /**
     * Each blackout emission yields a new image flow, so a changed blackout swaps the image
     * source.
     */
    private val imageFlowPublisher: Publisher<ImageFlow> = blackout.map {
        SimpleImageFlow(
            url = it.imageUrlOrDefault()
        )
    }

    /**
     * The provider ignores both of its arguments and returns the same blackout-driven publisher.
     */
    override val backgroundImage: MutableImageViewModel = MutableImageViewModel { _, _ -> imageFlowPublisher }.apply {
        accessibilityElement = true.just()
        accessibilityLabel = i18N.get(JasperKWordTranslation.MANIFEST_ERROR_BLACKOUT_MESSAGE).just()
        // Starts as true before any load state arrives, then is true only while the state is
        // ERROR. Repeated equal states are dropped.
        hidden = imageState.distinctUntilChanged().map { imageState ->
            imageState == ImageState.ERROR
        }.startWith(true)
    }

    override val fallbackLabel: MutableLabelViewModel = label {
        text = i18N.get(JasperKWordTranslation.MANIFEST_ERROR_BLACKOUT_MESSAGE).just()
        // This inverts the image's hidden stream. Before loading and on ERROR, the image hides and
        // the label shows. On any other state, the image shows and the label hides.
        hidden = backgroundImage.hidden.reverse()
    }

    override val backButton: MutableButtonViewModel = button {
        accessibilityLabel = i18N.get(JasperKWordTranslation.ACCESSIBILITY_BACK_BUTTON).just()
        imageResource = StateSelector(
            JasperImageResource.BACK_BUTTON,
            JasperImageResource.BACK_BUTTON_HIGHLIGHTED
        ).just()
        action = ViewModelAction { navigateBackBlock() }.just()
        // A back-arrow flag of false hides the button, and true shows it.
        hidden = shouldShowBackButton.reverse()
    }

    /**
     * A blackout with active = true gives hidden = false. Equal consecutive blackouts are filtered
     * out before mapping.
     */
    override var hidden: Publisher<Boolean> = blackout.distinctUntilChanged().map { blackout -> blackout.active }.reverse()
}
