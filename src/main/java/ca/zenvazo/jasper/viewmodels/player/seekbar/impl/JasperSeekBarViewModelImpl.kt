/*
 * Seek bar view model that reports duration in milliseconds and turns the start and end of
 * scrubbing into action-delegate calls. The scrub time, the scrubbing flag and the current
 * timestamp come from the base class. This class sets the order in which the flag changes and the
 * delegate is notified.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerTrickPlayConfiguration
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration

import org.reactivestreams.Publisher

class JasperSeekBarViewModelImpl(
    i18n: I18N,
    currentTimestamp: Publisher<Duration>,
    totalDuration: Publisher<Duration>,
    adBreaks: Publisher<List<JasperAdBreak>>,
    shouldBeAccessible: Publisher<Boolean>,
    isLive: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    bufferPercent: Publisher<Int>,
    trickPlay: Publisher<JasperTrickPlay>,
    useTimeOfDayAsLiveTimestamp: Boolean,
    platformInformation: JasperPlatformInformation? = null,
    currentlyOpenedPanel: Publisher<JasperPanel> = just(JasperPanel.NONE),
    trickPlayConfiguration: JasperBrandPlayerTrickPlayConfiguration? = null,
    actionDelegate: JasperControlOverlayActionDelegate
): JasperBaseSeekBarViewModelImpl(
    i18n,
    currentTimestamp,
    totalDuration,
    adBreaks,
    shouldBeAccessible,
    isLive,
    isCasting,
    bufferPercent,
    trickPlay,
    useTimeOfDayAsLiveTimestamp = useTimeOfDayAsLiveTimestamp,
    platformInformation,
    currentlyOpenedPanel,
    trickPlayConfiguration,
    actionDelegate
) {
    /**
     * A total duration of 2 minutes emits 120000.
     */
    override val duration = totalDuration.map { seekbarDuration -> seekbarDuration.inWholeMilliseconds }
    override val bufferPercent = bufferPercent

    override fun setIsUserScrubbing(isUserScrubbing: Boolean) {
        if (!isUserScrubbing) {
            // The scrub time is cleared when scrubbing starts, so null here means no scrub
            // position was recorded since then.
            val currentScrubTimestamp = currentScrubTime.value

            if (currentScrubTimestamp != null) {
                // Seeks to the scrub position, so 90 seconds becomes onSeek(90000). The flag is
                // lowered and the end is reported only inside the callback passed to onSeek.
                actionDelegate.onSeek(currentScrubTimestamp.inWholeMilliseconds) {
                    this.isUserScrubbing.value = isUserScrubbing
                    actionDelegate.onScrubFinished(currentScrubTimestamp)
                }
            } else {
                // With no scrub position there is nothing to seek, so scrubbing ends at once and
                // Duration.ZERO is reported as the end position.
                this.isUserScrubbing.value = isUserScrubbing
                actionDelegate.onScrubFinished(Duration.ZERO)
            }
        } else {
            currentScrubTime.value = null

            // Takes one current timestamp before raising the flag, so onScrubStarted receives the
            // playback position at the moment scrubbing began.
            Promise.from(currentTimestamp).onSuccess { currentTimestamp ->
                this.isUserScrubbing.value = isUserScrubbing
                actionDelegate.onScrubStarted(currentTimestamp)
            }
        }
    }
}
