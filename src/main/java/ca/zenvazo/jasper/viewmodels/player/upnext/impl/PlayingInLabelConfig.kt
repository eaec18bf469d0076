/*
 * Builds the text stream of the Up Next "playing in" label. It combines four flag streams and, on
 * each combined value, switches to the text stream that PlayingInLabelSelector picks.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.player.JasperPlatform
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import org.reactivestreams.Publisher

internal class PlayingInLabelConfig(
    private val isEndScreenUpNext: Publisher<Boolean>,
    private val viewModel: UpNextOverlayViewModelImpl,
    private val upNextRequiresSignIn: Publisher<Boolean>,
    private val isAccessibilityActive: Publisher<Boolean>,
    private val i18n: I18N,
    private val platform: JasperPlatform,
    private val remainingTimeInSeconds: Publisher<Long>,
    private val shouldShowUpNext: Publisher<Boolean>
) : (MutableLabelViewModel) -> Unit {

    override fun invoke(label: MutableLabelViewModel) {
        // The combined streams must stay in the order the selector destructures them: end screen,
        // web casting, sign-in required, accessibility active. switchMap drops the previous inner
        // stream whenever the flags change, so a running countdown stops emitting once, for
        // example, sign-in becomes required.
        label.text = isEndScreenUpNext
            .safeCombine(
                viewModel.isCastingOnWeb,
                upNextRequiresSignIn,
                isAccessibilityActive
            )
            .switchMap(
                PlayingInLabelSelector(
                    i18n = i18n,
                    platform = platform,
                    viewModel = viewModel,
                    remainingTimeInSeconds = remainingTimeInSeconds,
                    shouldShowUpNext = shouldShowUpNext
                )
            )
    }
}
