/*
 * Derives the TV player's background overlay style from seven input streams: controls visibility,
 * ad playback, ad overlay state, open panel, scrubbing, trick-play visibility and tooltip type.
 * safeCombine merges them, and each combined snapshot is mapped through a priority-ordered when to
 * one TvBackgroundOverlayState. distinctUntilChanged drops repeated equal results, so subscribers
 * only see changes.
 */
package ca.zenvazo.jasper.viewmodels.player.backgroundhandler.impl

import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.TvAdOverlayState
import ca.zenvazo.jasper.viewmodels.player.backgroundhandler.JasperTvBackgroundOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.backgroundhandler.TvBackgroundOverlayState
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipType
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class JasperTvBackgroundOverlayViewModelImpl(
    isTvControlsOverlayHidden: Publisher<Boolean>,
    isPlayingAd: Publisher<Boolean>,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    isUserScrubbing: Publisher<Boolean>,
    isTrickPlayHidden: Publisher<Boolean>,
    tooltipType: Publisher<JasperSeekBarTooltipType>,
    adOverlayState: Publisher<TvAdOverlayState>
) : MutableViewModel(), JasperTvBackgroundOverlayViewModel {
    override val backgroundState: Publisher<TvBackgroundOverlayState> =
        safeCombine(
            isTvControlsOverlayHidden,
            isPlayingAd,
            adOverlayState,
            currentlyOpenedPanel,
            isUserScrubbing,
            isTrickPlayHidden,
            tooltipType,
        ).map { (tvOverlayStates, isPlayingAd, adOverlayState, openedPanel, seeking, trickPlayHidden, tooltipType) ->
            val controlsOverlayHidden = tvOverlayStates
            // True only while scrubbing with trick play visible and an IMAGE tooltip; any other
            // tooltip type leaves this false.
            val showBackgroundDuringSeek =
                seeking && !trickPlayHidden && tooltipType == JasperSeekBarTooltipType.IMAGE
            // True only when the INFO panel is open.
            val openSettingsPanel = openedPanel == JasperPanel.INFO

            // Branches are checked top to bottom, so ads win over everything. While an ad plays,
            // the result is BOTTOM_GRADIENT if the ad overlay is EXPANDED and NONE otherwise,
            // whatever the panel or seek state.
            when {
                isPlayingAd && adOverlayState != TvAdOverlayState.EXPANDED -> TvBackgroundOverlayState.NONE
                isPlayingAd && adOverlayState == TvAdOverlayState.EXPANDED -> TvBackgroundOverlayState.BOTTOM_GRADIENT
                showBackgroundDuringSeek || openSettingsPanel -> TvBackgroundOverlayState.OPAQUE
                // Reached only with no ad and no opaque case. Hidden controls give NONE only when
                // no panel is open; hidden controls with a panel other than INFO open still yield
                // GRADIENT.
                controlsOverlayHidden && openedPanel == JasperPanel.NONE -> TvBackgroundOverlayState.NONE
                else -> TvBackgroundOverlayState.GRADIENT
            }
        }.distinctUntilChanged()
}
