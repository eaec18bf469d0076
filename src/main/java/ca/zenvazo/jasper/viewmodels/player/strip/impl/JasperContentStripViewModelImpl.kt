/*
 * Assembles the watch-next strip, with a localized title, previous and next buttons with localized
 * accessibility labels, and an externally supplied item list. The only derived state is
 * visibility. It is combined from four publishers plus two fixed inputs, the platform and the
 * related-content flag.
 */
package ca.zenvazo.jasper.viewmodels.player.strip.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripItemViewModel
import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class JasperContentStripViewModelImpl(
    override val items: Publisher<List<JasperContentStripItemViewModel>>,
    isEndScreenOverlayHidden: Publisher<Boolean>,
    isFloating: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    platform: JasperPlatform,
    isRelatedContentEnabled: Boolean,
    i18n: I18N
) : MutableViewModel(), JasperContentStripViewModel {

    override val title: MutableLabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.END_SCREEN_WATCH_NEXT])
    }
    /**
     * Both buttons get only accessibility labels here; this class assigns them no action.
     */
    override val nextButton: MutableButtonViewModel = button {
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_NEXT_BUTTON])
    }
    override val previousButton: MutableButtonViewModel = button {
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_PREVIOUS_BUTTON])
    }

    override var hidden = safeCombine(isEndScreenOverlayHidden, isFloating, items, isUpNextOverlayHidden).map {
        // Destructuring follows safeCombine's argument order: end-screen overlays hidden,
        // floating, items, up-next hidden.
        val (areEndScreenOverlaysHidden, isUiFloating, currentItems, isUpNextOverlayHidden) = it
        // Any one true condition hides the strip. For example, with the feature enabled, overlays
        // shown, not floating, three items and the up-next overlay visible, this is true on a
        // non-tvOS platform. The same inputs on tvOS give false, so there the strip shows.
        !isRelatedContentEnabled ||
            areEndScreenOverlaysHidden ||
            isUiFloating ||
            currentItems.isEmpty() ||
            (platform != JasperPlatform.TVOS && !isUpNextOverlayHidden)
    }
}
