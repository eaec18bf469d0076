/*
 * Builds the tvOS up-next accept button by deriving its text, accessibility label, hint and action
 * from reactive inputs. The sign-in flag drives the text, hint and action through mappers applied
 * to each value. The label also depends on whether this is the end-screen up-next, and it can
 * depend on live title, subtitle and remaining-time data taken from the overlay view model.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextTvosButton
import ca.zenvazo.jasper.viewmodels.player.upnext.TVOSUpNextButtonAction
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import org.reactivestreams.Publisher

class UpNextAcceptButtonViewModel(
    upNextRequiresSignIn: Publisher<Boolean>,
    isEndScreenUpNext: Publisher<Boolean>,
    i18N: I18N,
    impl: UpNextOverlayViewModelImpl,
    remainingTimeInSeconds: Publisher<Long>,
    acceptUpNextBlock: () -> Unit
) : MutableButtonViewModel(), JasperUpNextTvosButton {

    override var text: Publisher<String> =
        upNextRequiresSignIn.map(
            UpNextAcceptTextMapper(i18N)
        )
    /**
     * switchMap drops the previous inner label stream whenever either flag changes, so an old
     * countdown label stops emitting.
     */
    override var accessibilityLabel: Publisher<String> =
        safeCombine(isEndScreenUpNext, upNextRequiresSignIn).switchMap(
            UpNextAcceptLabelMapper(i18N, impl, remainingTimeInSeconds)
        )

    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> =
        upNextRequiresSignIn.map(UpNextAcceptHintMapper(i18N))

    override val tvosAcceptAction: Publisher<TVOSUpNextButtonAction> =
        upNextRequiresSignIn.map(
            UpNextAcceptActionMapper(impl, acceptUpNextBlock)
        )
}
