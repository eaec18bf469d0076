/*
 * Builds the reactive state of a live-stream indicator button from player publishers: whether the
 * stream is live, whether playback sits at the live edge, accessibility, and hiding controls while
 * scrubbing. Every property is a Publisher set up once at construction, so the view reacts to
 * changes without further calls. Tapping asks the action delegate to resume to live. The
 * visibility stream feeds into the accessibility stream, so hidden must be initialized before
 * isAccessibilityElement.
 */
package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperLiveIndicatorViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

import org.reactivestreams.Publisher

internal class JasperLiveIndicatorViewModelImpl(
    i18n: I18N,
    platform: JasperPlatform,
    isLive: Publisher<Boolean>,
    isOnLiveEdge: Publisher<Boolean>,
    shouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    actionDelegate: JasperControlOverlayActionDelegate
) : MutableButtonViewModel(),
    JasperLiveIndicatorViewModel {
    /**
     * Enabled only while playback is behind the live edge: isOnLiveEdge false gives enabled true.
     */
    override var enabled: Publisher<Boolean> = isOnLiveEdge.reverse()
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> =
        StateSelector(JasperImageResource.LIVE_INDICATOR).just()
    /**
     * On IOS this publisher never emits a value. Other platforms get a single LEFT alignment.
     */
    override var imageAlignment: Publisher<Alignment> =
        if (platform == JasperPlatform.IOS) Publishers.never() else Alignment.LEFT.just()

    /**
     * At the live edge the tint is null. Behind it, the indicator is tinted gray.
     */
    override var tintColor: Publisher<StateSelector<Color>> =
        isOnLiveEdge.map { StateSelector(if (it) null else JasperColors.gray) }
    override var action: Publisher<ViewModelAction> =
        ViewModelAction {
            actionDelegate.resumeToLive()
        }.just()
    override var accessibilityLabel: Publisher<String> =
        i18n.get(JasperKWordTranslation.ACCESSIBILITY_LIVE_INDICATOR).just()
    override var text: Publisher<String> = i18n.get(JasperKWordTranslation.LIVE_INDICATOR_TITLE).just()
    /**
     * While scrubbing hides controls, the indicator is hidden whatever isLive says. Otherwise it
     * is hidden only when the stream is not live. switchMap drops the previous inner stream each
     * time the scrubbing flag emits.
     */
    override var hidden: Publisher<Boolean> = hideControlsWhileScrubbing.switchMap {
        if (it) true.just() else isLive.reverse()
    }
    /**
     * Exposed to accessibility only when requested, behind the live edge and visible; (true,
     * false, false) gives true. distinctUntilChanged suppresses repeated equal results.
     */
    override var isAccessibilityElement: Publisher<Boolean> = safeCombine(
        shouldBeAccessible, isOnLiveEdge, hidden
    ).map { (shouldBeAccessible, isOnLiveEdge, isHidden) ->
        shouldBeAccessible && !isOnLiveEdge && !isHidden
    }.distinctUntilChanged()
}
