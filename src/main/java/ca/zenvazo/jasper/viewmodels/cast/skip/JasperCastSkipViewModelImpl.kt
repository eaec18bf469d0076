/*
 * Drives the cast skip button from the remote's skip item stream. Only active items pass, and
 * their message key becomes a translated label. Tapping asks the remote to skip. Hidden state
 * comes from the caller's publisher, and accessibility follows its inverse.
 */
package ca.zenvazo.jasper.viewmodels.cast.skip

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import java.util.Locale

import org.reactivestreams.Publisher

class JasperCastSkipViewModelImpl(
        i18N: I18N,
        castRemoteUseCase: JasperCastRemoteUseCase,
        customHiddenPublisher: Publisher<Boolean>
) : MutableViewModel(), JasperCastSkipViewModel {

    /**
     * Shared so the label and the accessibility label use one upstream chain instead of each
     * mapping separately.
     */
    private val message = castRemoteUseCase.skipItem
            .filter { it.isActive }
            .map {
                // Matching ignores case, so "SkipIntro" matches "skipintro"; any unknown key gives
                // empty text instead of being filtered out.
                when (it.skipMessage.lowercase(Locale.ROOT)) {
                    "skiprecap" -> i18N.get(JasperKWordTranslation.SKIP_RECAP)
                    "skipintro" -> i18N.get(JasperKWordTranslation.SKIP_INTRO)
                    else -> ""
                }
            }
            .shared()

    override val skipImage = image(JasperImageResource.SKIP_BREAKS_BUTTON)

    override val messageLabel = label {
        text = message
    }

    override val customHiddenPublisher: Publisher<Boolean> = customHiddenPublisher

    /**
     * Hidden true gives false, so the button is an accessibility element only while shown.
     */
    override var isAccessibilityElement: Publisher<Boolean> = customHiddenPublisher.reverse()

    override var accessibilityLabel: Publisher<String> = message

    /**
     * Holds one constant action; each tap calls skipBreak on the remote use case.
     */
    override var action: Publisher<ViewModelAction> = just(ViewModelAction {
        castRemoteUseCase.skipBreak()
    })
}
