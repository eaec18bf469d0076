/*
 * Maps the combined end-screen flag, countdown seconds and sign-in flag into a publisher of the
 * card's accessibility label. It picks a fixed sign-in text, a fixed play text, or a label built
 * from the live title and subtitle.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

internal class CardContainerAccessibilityLabelFunction (
    private val i18N: I18N,
    private val viewModel: UpNextOverlayViewModelImpl)
    : (Triple<Boolean, Long, Boolean>) -> Publisher<String> {

    override fun invoke(data: Triple<Boolean, Long, Boolean>): Publisher<String> =
        when {
            // The sign-in check comes first, so it wins even on the end screen or when the
            // countdown is zero.
            data.third -> just(i18N.t(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_SIGN_IN))
            data.first || data.second == 0L ->
                just(i18N.t(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PLAY))
            else -> {
                viewModel.contentTitleLabel.text.safeCombine(
                    viewModel.contentSubtitleLabel.text
                ).map(CardContainerAccessibilityProgressLabel(i18N, data.second))
            }
        }
}
