/*
 * Configures a mutable close button in place. It is an accessibility element only while up next is
 * shown, and it gets a fixed dismiss label and close image. Triggering it runs the reject block.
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

internal class CloseButtonFunction(
    private val shouldShowUpNext: Publisher<Boolean>,
    private val i18N: I18N,
    private val isEndScreenUpNext: Publisher<Boolean>,
    private val rejectUpNextBlock: () -> Unit
) : (MutableButtonViewModel) -> Unit {

    override fun invoke(closeButton: MutableButtonViewModel) {
        closeButton.isAccessibilityElement = shouldShowUpNext
        closeButton.accessibilityLabel =
            just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_DISMISS))
        closeButton.imageResource = just(StateSelector(JasperImageResource.UP_NEXT_CLOSE_BUTTON))
        closeButton.action = just(ViewModelAction(CloseButtonActionFunction(rejectUpNextBlock)))
        // Hidden follows the end-screen stream directly, so the close button disappears whenever
        // that stream emits true.
        closeButton.hidden = isEndScreenUpNext
    }
}
