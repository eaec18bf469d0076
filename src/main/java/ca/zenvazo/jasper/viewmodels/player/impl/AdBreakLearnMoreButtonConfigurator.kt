/*
 * Fills a mutable button view model with the ad Learn more text, accessibility label and hint, and
 * binds its action and hidden state to streams on the overlay view model.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

internal class AdBreakLearnMoreButtonConfigurator(
    private val i18N: I18N,
    private val viewModel: JasperPlayerAdOverlayViewModelImpl
) : ((MutableButtonViewModel) -> Unit) {
    override fun invoke(button: MutableButtonViewModel) {
        button.text = just(i18N[JasperKWordTranslation.AD_LEARN_MORE])
        button.accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_AD_LEARN_MORE])
        button.accessibilityHint = just(ViewModelAccessibilityHint(i18N[JasperKWordTranslation.ACCESSIBILITY_AD_LEARN_MORE_HINT]))
        // The action is rebuilt on every casting change, so the button holds an inert action while
        // casting.
        button.action = viewModel.isCasting.map(AdBreakLearnMoreActionFactory(viewModel))
        // Casting and the click-through URL are paired for the visibility function, so the button
        // hides while casting or when the URL is empty.
        button.hidden = viewModel.isCasting.safeCombine(viewModel.player.adBreakClickThroughUrl).map(AdBreakLearnMoreVisibility)
    }
}
