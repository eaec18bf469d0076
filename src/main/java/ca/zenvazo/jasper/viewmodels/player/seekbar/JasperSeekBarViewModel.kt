package ca.zenvazo.jasper.viewmodels.player.seekbar

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * Seekbar state for the player. duration, progress, marker timestamps and the setter arguments are
 * all in milliseconds. bufferPercent is an integer percentage, not a fraction. In
 * JasperSeekBarViewModelImpl, passing false to setIsUserScrubbing seeks to the recorded scrub time
 * before the flag turns false. If no scrub time was recorded since scrubbing started, no seek
 * happens and the finish is reported at zero.
 */
interface JasperSeekBarViewModel : ViewModel {
    /**
     * The duration property represents the total seekbar time in milliseconds.
     *
     * @return Publisher<Long>
     */
    val duration: Publisher<Long>

    /**
     * Stream of the percentage of the video currently buffered
     *
     * @return Publisher<Int>
     */
    val bufferPercent: Publisher<Int>

    /**
     * The progress property represents the current playing time of the video in milliseconds.
     */
    val progress: Publisher<Long>

    /**
     * Status whether or not the user is dragging on the progress view
     *
     * @return Publisher<Boolean>
     */
    val isUserScrubbing: Publisher<Boolean>

    /**
     * The seekbar tooltip view model
     */
    val seekBarTooltip: JasperSeekBarTooltipViewModel

    /**
     * The label view model representing the elapsed time
     */
    val elapsedTimeLabel: LabelViewModel

    /**
     * The label view model representing the remaining time
     */
    val remainingTimeLabel: LabelViewModel

    /**
     * The label view model representing the duration time
     */
    val durationTimeLabel: LabelViewModel

    /**
     * The seekbar progress view.
     */
    val progressView: ViewModel?

    /**
     * Stream of the content description of the seek bar in order to display a proper label in accessibility
     *
     * @return Publisher<String>
     */
    val accessibilityValue: Publisher<String>

    /**
     * Stream of SeekbarAdMarkers
     *
     * @return Publisher<List<JasperSeekBarMarker>>
     */
    val adMarkers: Publisher<List<JasperSeekBarMarker>>

    /**
     * Sets the isUserScrubbing property of the player
     * @param isUserScrubbing boolean
     *
     */
    fun setIsUserScrubbing(isUserScrubbing: Boolean)

    /**
     * Sets the currentScrubTimestamp property of the player
     * @param timestampInMilliseconds long
     *
     */
    fun setCurrentScrubTimestamp(timestampInMilliseconds: Long)

    /**
     * Sets the hoverTimestamp property of the player
     * @param timestampInMilliseconds long
     *
     */
    fun setHoverTimestamp(timestampInMilliseconds: Long)

    /**
     * Subscribes the appropriate Publishers to update whenever the user is scrubbing
     * @param playerCancellableManager CancellableManager
     *
     */
    fun startMonitoringUserScrubbingForSeekOnScrub(playerCancellableManager: CancellableManager)
}
