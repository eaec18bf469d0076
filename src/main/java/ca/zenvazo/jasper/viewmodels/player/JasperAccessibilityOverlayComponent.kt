/*
 * Builds the video player's accessibility toggle as two view models: a mobile button and a TV
 * view. Both run the overlay-visibility callback when activated. The TV view reuses the button's
 * label, hint and action streams, so both announce the same text and do the same thing. Both are
 * hidden while accessibility is inactive. The TV view becomes an accessibility element only when
 * five conditions hold together.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.viewmodels.button

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

class JasperAccessibilityOverlayComponent(
    i18n: I18N,
    accessibilityUseCase: JasperAccessibilityUseCase,
    shouldBeAccessibleOnMobile: Publisher<Boolean>,
    isPanelOrUpNextOverlayHidden: Publisher<Boolean>,
    isPlayingAdsOrInError: Publisher<Boolean>,
    isInBlackout: Publisher<Boolean>,
    isTvOverlayHidden: Publisher<Boolean>,
    private val updatePlayerOverlayVisibility: () -> Unit
) {
    /**
     * Read once and shared by both view models, so their visibility always switches in step.
     */
    private val isAccessibilityActive = accessibilityUseCase.isAccessibilityActive

    val toggleControlsForAccessibilityButton: MutableButtonViewModel = button {
        this.accessibilityElement = shouldBeAccessibleOnMobile
        this.accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_VIDEO_PLAYER])
        this.accessibilityHint = just(ViewModelAccessibilityHint(i18n[JasperKWordTranslation.ACCESSIBILITY_TOGGLE_CONTROLS_HINT]))
        this.action = just(ViewModelAction { updatePlayerOverlayVisibility() })
        this.hidden = isAccessibilityActive.reverse()
    }

    val tvToggleControlsForAccessibilityView = MutableViewModel().apply {
        // True only when accessibility is active, the TV overlay and the panel or up-next overlay
        // are both hidden, and there are no ads, no error and no blackout. For example, if ads
        // start, the result goes from true to false. distinctUntilChanged then suppresses repeated
        // equal values.
        this.accessibilityElement = safeCombine(
            isAccessibilityActive,
            isPanelOrUpNextOverlayHidden,
            isPlayingAdsOrInError,
            isInBlackout,
            isTvOverlayHidden
        ).map { (isAccessibilityActive, isPanelOrUpNextOverlayHidden, isPlayingAdsOrInError, isInBlackout, isTvOverlayHidden) ->
            isAccessibilityActive && isTvOverlayHidden && isPanelOrUpNextOverlayHidden && !isPlayingAdsOrInError && !isInBlackout
        }.distinctUntilChanged()

        // Kotlin runs property initializers from top to bottom, so the button must stay declared
        // above this view model or these reads happen before it exists.
        this.accessibilityLabel = toggleControlsForAccessibilityButton.accessibilityLabel
        this.accessibilityHint = toggleControlsForAccessibilityButton.accessibilityHint
        this.action = toggleControlsForAccessibilityButton.action
        this.hidden = isAccessibilityActive.reverse()
    }
}
