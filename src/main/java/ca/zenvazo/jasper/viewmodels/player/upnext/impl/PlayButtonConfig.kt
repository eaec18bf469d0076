/*
 * Configures the Up Next play button with a fixed accessibility label and image, a visibility tied
 * to whether sign-in is required, and a click action that runs the accept block. The instance is
 * itself the configuration function, and it is applied to a mutable button view model.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class PlayButtonConfig(
    private val i18n: I18N,
    private val upNextRequiresSignIn: Publisher<Boolean>,
    private val acceptUpNextBlock: () -> Unit
) : (MutableButtonViewModel) -> Unit {

    override fun invoke(button: MutableButtonViewModel) {
        button.accessibilityElement = just(false)
        button.accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PLAY))
        button.imageResource = just(StateSelector(JasperImageResource.UP_NEXT_PLAY_BUTTON))
        // Hidden whenever sign-in is required; the sign-in button uses the reversed stream, so it
        // appears in that case instead.
        button.hidden = upNextRequiresSignIn
        button.action = just(
            ViewModelAction(
                PlayButtonActionFunction(acceptUpNextBlock)
            )
        )
    }
}
