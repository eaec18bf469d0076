/*
 * Builds the tvOS ad overlay from the player's ad-break publishers: a label for the time
 * remaining, the ad counter, an accessibility label for the container, and a remote play/pause
 * handler that toggles according to the player state.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerTvOSAdOverlayViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * The ad overlay of the tvOS native player: the ad counter and the time left in the break, and the
 * remote's play/pause key, which plays or pauses according to the current state.
 */
internal class JasperPlayerTvOSAdOverlayViewModelImpl(
    i18n: I18N,
    private val playerState: Publisher<JasperPlayerState>,
    adBreakAdPosition: Publisher<Int>,
    adBreakTotalAds: Publisher<Int>,
    adBreakCurrentTime: Publisher<Long>,
    adBreakDuration: Publisher<Long>,
    private val onPlay: () -> Unit,
    private val onPause: () -> Unit,
) : MutableViewModel(), JasperPlayerTvOSAdOverlayViewModel {

    override val adBreakRemainingTimeLabel: LabelViewModel = label {
        // The current time and duration are paired, and each pair goes through
        // AdBreakRemainingTimeLabelFormatter together with i18n to produce the label text.
        text = adBreakCurrentTime.safeCombine(adBreakDuration).map(AdBreakRemainingTimeLabelFormatter(i18n))
    }

    override val adBreakCounterLabel: LabelViewModel = label {
        // The third input is the constant false, so the formatter always receives false in that
        // position here.
        text = safeCombine(adBreakAdPosition, adBreakTotalAds, just(false)).map(AdBreakCounterLabelFormatter(i18n))
    }

    override val accessibilityContainer: ViewModel = MutableViewModel().apply {
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_AD_CONTAINER])
    }

    override val onRemotePlayPauseAction: ViewModelAction = ViewModelAction {
        // The state is read through a promise when the key is pressed: if the player is playing it
        // is paused, and in any other state play is called.
        Promise.from(playerState).onSuccess { state ->
            if (state.isPlaying()) onPause() else onPlay()
        }
    }
}
