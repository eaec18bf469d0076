/*
 * Builds a reactive button model that brings playback back to the live edge. The title and
 * accessibility label are fixed translated strings, visibility follows the live state, and a press
 * calls the action delegate's resumeToLive.
 */
package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class JasperTvGoToLiveButtonViewModelImpl(
    i18n: I18N,
    isLive: Publisher<Boolean>,
    isOnLiveEdge: Publisher<Boolean>,
    shouldBeAccessible: Publisher<Boolean>,
    actionDelegate: JasperControlOverlayActionDelegate
) : MutableButtonViewModel() {
    override var text: Publisher<String> = i18n.get(JasperKWordTranslation.GO_TO_LIVE_TITLE).just()

    // Always hidden outside live content; on live content, hidden while already at the live edge
    override var hidden: Publisher<Boolean> = isLive.switchMap {
        if (!it) {
            true.just()
        } else {
            // While content is live, each isOnLiveEdge value passes straight through, so the
            // button shows only when playback has fallen behind the edge.
            isOnLiveEdge
        }
    }
    override var action: Publisher<ViewModelAction> = ViewModelAction {
        actionDelegate.resumeToLive()
    }.just()

    override var accessibilityLabel: Publisher<String> = i18n.get(JasperKWordTranslation.ACCESSIBILITY_LIVE_INDICATOR).just()

    /**
     * Pairs the latest shouldBeAccessible and hidden values, giving true only for (true, false).
     * Repeated results are dropped, so accessibility updates fire only on real changes.
     */
    override var isAccessibilityElement: Publisher<Boolean> = shouldBeAccessible
        .safeCombine(hidden)
        .map { (visible, hidden) -> visible && !hidden }
        .distinctUntilChanged()
}
