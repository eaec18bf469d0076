/*
 * Configures a text-style dismiss button that uses the localized dismiss string as both its text
 * and its accessibility label, and hides it while this is the end-screen up-next.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import org.reactivestreams.Publisher

internal class UpNextRejectTextButtonConfig(
    private val i18N: I18N,
    private val isEndScreenUpNext: Publisher<Boolean>
) : (MutableButtonViewModel) -> Unit {

    override fun invoke(button: MutableButtonViewModel) {
        button.apply {
            text = just(i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_DISMISS))
            accessibilityLabel = just(i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_DISMISS))
            // The flag stream is assigned directly, so hidden follows each value it emits; no
            // action is set here.
            hidden = isEndScreenUpNext
        }
    }
}
