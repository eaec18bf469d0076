/*
 * Configures a button as the up-next dismiss control, with a fixed close image and dismiss label
 * and an action that runs the reject block. Its hidden state is recomputed from the end-screen
 * flag, the accessibility flag and the platform. It is applied to an existing
 * MutableButtonViewModel and overwrites these four properties each time it runs.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.resource.JasperImageResource
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class UpNextRejectButtonConfig(
    private val i18N: I18N,
    private val isEndScreenUpNext: Publisher<Boolean>,
    private val isAccessibilityActive: Publisher<Boolean>,
    private val platform: JasperPlatform,
    private val rejectUpNextBlock: () -> Unit
) : (MutableButtonViewModel) -> Unit {

    override fun invoke(button: MutableButtonViewModel) {
        button.apply {
            imageResource = just(
                StateSelector(
                    JasperImageResource.CLOSE_BUTTON
                )
            )
            accessibilityLabel = just(i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_DISMISS))

            // TvRejectVisibilityPredicate receives each combined value as (isEndScreenUpNext,
            // isAccessibilityActive) in that order, together with the platform given at
            // construction.
            hidden = safeCombine(isEndScreenUpNext, isAccessibilityActive).map(
                TvRejectVisibilityPredicate(platform)
            )
            action = just(
                ViewModelAction(
                    UpNextRejectClickHandler(rejectUpNextBlock)
                )
            )
        }
    }
}
