/*
 * Sets up the info button with a fixed accessibility label and images, and enablement inverted
 * from the cast session loading stream. Hiding depends on the brand configuration alone. The
 * action opens the info panel through the view model's delegate.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class InfoButtonConfigurer(
    private val i18N: I18N,
    private val viewModel: JasperCastRemoteViewModelImpl
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(button: MutableButtonViewModel) {
        button.apply {
            accessibilityLabel = i18N.get(JasperKWordTranslation.ACCESSIBILITY_SHOW_INFO_BUTTON).just()
            imageResource = StateSelector<JasperImageResource>(
                normal = JasperImageResource.INFO_BUTTON,
                highlighted = JasperImageResource.INFO_BUTTON_HIGHLIGHTED,
                disabled = JasperImageResource.INFO_BUTTON_DISABLED
            ).just()
            enabled = viewModel.isCastSessionLoading.reverse()
            // Only the configuration drives hiding, so ads, live or ended playback never hide this
            // button.
            hidden = viewModel.currentConfiguration.map(InfoButtonHiddenRule)
            action = ViewModelAction(OpenInfoPanelAction(viewModel)).just()
        }
    }
}
