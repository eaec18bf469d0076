/*
 * Wires the picture-in-picture button's label, icon, action and hidden state from the overlay view
 * model's player streams. The action stream maps each active-state emission to a new toggle, so a
 * tap always acts on the latest state. Visibility checks scrubbing and web casting first, then
 * PictureInPictureVisibilityMapper, then PictureInPictureAvailabilityMapper. Accessibility is
 * derived from the resulting hidden publisher, so hidden must be assigned before it.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.api.config.models.isPictureInPictureEnabled
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import org.reactivestreams.Publisher

internal class PictureInPictureButtonConfigurer(
    private val i18n: I18N,
    private val viewModel: JasperControlOverlayViewModelImpl,
    private val hideControlsWhileScrubbing: Publisher<Boolean>,
    private val controlsShouldBeAccessible: Publisher<Boolean>
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(button: MutableButtonViewModel) {
        button.accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_PICTURE_IN_PICTURE_BUTTON).just()
        button.action = viewModel.player.platformPlayer.isPictureInPictureActive.map(PictureInPictureButtonAction(viewModel))
        // StateSelector pairs the normal icon with the highlighted one.
        button.imageResource = StateSelector(
            JasperImageResource.PICTURE_IN_PICTURE_BUTTON,
            JasperImageResource.PICTURE_IN_PICTURE_BUTTON_HIGHLIGHTED
        ).just()

        // When the feature is disabled in configuration, the button stays hidden for good and no
        // player streams are combined for its visibility.
        button.hidden = if (viewModel.playerConfiguration.isPictureInPictureEnabled()) {
            safeCombine(hideControlsWhileScrubbing, viewModel.player.isCastingOnWeb())
                .switchMap(PictureInPictureVisibilityMapper(viewModel))
        } else {
            true.just()
        }
        button.accessibilityElement = isAccessibilityElement(
            controlsShouldBeAccessible,
            button.hidden
        )
    }
}
