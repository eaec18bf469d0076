/*
 * Chooses the accept button's accessibility label stream from the pair (end-screen flag, sign-in
 * flag). Sign-in takes priority and yields one fixed string, and an end-screen up-next yields the
 * fixed play string. Otherwise the label is rebuilt from the overlay's title, subtitle and
 * remaining seconds whenever they change.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

internal class UpNextAcceptLabelMapper(
    private val i18N: I18N,
    private val viewModel: UpNextOverlayViewModelImpl,
    private val remainingTimeInSeconds: Publisher<Long>
) : (Pair<Boolean, Boolean>) -> Publisher<String> {
    override fun invoke(pair: Pair<Boolean, Boolean>): Publisher<String> {
        // pair.second is the sign-in flag, which matches the order the button view model passes to
        // safeCombine.
        return if (pair.second) {
            just(i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_SIGN_IN))
        } else {
            val (isEndScreenUpNext, _) = pair
            if (isEndScreenUpNext) {
                just(i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_PLAY))
            } else {
                safeCombine(
                    viewModel.contentTitleLabel.text,
                    viewModel.contentSubtitleLabel.text,
                    remainingTimeInSeconds
                ).map(
                    UpNextAcceptProgressLabelMapper(i18N)
                )
            }
        }
    }
}
