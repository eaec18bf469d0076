/*
 * TV tooltip view model that reuses the general tooltip behaviour and passes most inputs straight
 * to the base class. It adds fast-forward and rewind icons. The forwarding and rewinding streams
 * are used only here, and each one drives the visibility of one icon. Because the two streams are
 * separate, each icon is shown or hidden independently of the other.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerTrickPlayConfiguration
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarTooltipViewModel
import ca.zenvazo.jasper.webvtt.TrickPlayCue

import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel

import kotlin.time.Duration

import org.reactivestreams.Publisher

class JasperTvSeekBarTooltipViewModelImpl(
    currentPlaybackTime: Publisher<Duration>,
    currentScrubbingTime: Publisher<Duration>,
    trickPlayCues: Publisher<List<TrickPlayCue>>,
    isUserScrubbing: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    currentTimeLabel: LabelViewModel,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    platformInformation: JasperPlatformInformation?,
    trickPlayConfiguration: JasperBrandPlayerTrickPlayConfiguration? = null,
    isForwarding: Publisher<Boolean>,
    isRewinding: Publisher<Boolean>
) : JasperSeekBarTooltipViewModelImpl(
    currentPlaybackTime,
    currentScrubbingTime,
    trickPlayCues,
    isUserScrubbing,
    isCasting,
    currentTimeLabel,
    currentlyOpenedPanel,
    platformInformation,
    trickPlayConfiguration
),
    JasperTvSeekBarTooltipViewModel {
    /**
     * reverse negates the stream, so the icon is shown only while isForwarding emits true.
     */
    override val fastForwardIcon: MutableImageViewModel = image(JasperImageResource.TV_FAST_FORWARD_ICON).apply {
        hidden = isForwarding.reverse()
    }

    /**
     * The same rule applies to rewinding: the icon is hidden whenever isRewinding emits false.
     */
    override val rewindIcon: MutableImageViewModel = image(JasperImageResource.TV_REWIND_ICON).apply {
        hidden = isRewinding.reverse()
    }
}
