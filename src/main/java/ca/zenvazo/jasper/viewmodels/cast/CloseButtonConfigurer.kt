/*
 * Sets up the cast remote's close button with a translated accessibility label and a constant
 * action that closes through the view model's delegate.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class CloseButtonConfigurer(
    private val i18N: I18N,
    private val viewModel: JasperCastRemoteViewModelImpl
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(button: MutableButtonViewModel) {
        button.accessibilityLabel = just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_CHROMECAST_REMOTE_CLOSE))
        // Publishers.never() is given in place of an image, so this configurer supplies no image
        // resource value.
        button.imageResource = Publishers.never()
        button.action = just(ViewModelAction(CloseButtonAction(viewModel)))
    }
}
