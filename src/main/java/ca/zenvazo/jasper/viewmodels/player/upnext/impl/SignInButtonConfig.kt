/*
 * Configures the Up Next sign-in button with a fixed accessibility label and text, and a click
 * action that calls the view model's sign-in action.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class SignInButtonConfig(
    private val i18n: I18N,
    private val upNextRequiresSignIn: Publisher<Boolean>,
    private val viewModel: UpNextOverlayViewModelImpl
) : (MutableButtonViewModel) -> Unit {

    override fun invoke(button: MutableButtonViewModel) {
        button.accessibilityElement = just(false)
        button.accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_SIGN_IN))
        // The sign-in flag is reversed, so this button shows only when sign-in is required, the
        // opposite of the play button.
        button.hidden = upNextRequiresSignIn.reverse()
        button.text = just(i18n.get(JasperKWordTranslation.UP_NEXT_SIGN_IN_BUTTON))
        button.action = just(
            ViewModelAction(
                SignInClickAction(viewModel)
            )
        )
    }
}
