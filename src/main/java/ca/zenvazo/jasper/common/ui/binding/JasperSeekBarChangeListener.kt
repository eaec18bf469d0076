/*
 * Turns the touch seek bar's callbacks into scrubbing state on the view model and keeps the
 * tooltip over the thumb. A drag is bracketed by the start and stop tracking callbacks, which set
 * isTrackingTouch and the scrubbing flag. A user change outside a drag is reported as a one-shot
 * scrub. Positions are multiplied by 1000 to turn them back into view-model timestamps.
 */
package ca.zenvazo.jasper.common.ui.binding

import android.widget.SeekBar

import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarBinding
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel

class JasperSeekBarChangeListener(
    private val seekBarBinding: ViewJasperPlayerOverlaySeekbarBinding,
    private val seekBarViewModel: JasperSeekBarViewModel,
) : SeekBar.OnSeekBarChangeListener {
    companion object {
        private const val SECONDS_TO_MILLISECONDS_FACTOR = 1000L
    }

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch.
     */
    private var isTrackingTouch = false

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        val scrubTimestamp = progress * SECONDS_TO_MILLISECONDS_FACTOR
        // A user change with no drag in progress is wrapped in a brief true-then-false scrub flag,
        // so it still counts as a scrub. Programmatic changes only update the timestamp.
        if (fromUser && !isTrackingTouch) {
            seekBarViewModel.setIsUserScrubbing(true)
            seekBarViewModel.setCurrentScrubTimestamp(scrubTimestamp)
            seekBarViewModel.setIsUserScrubbing(false)
        } else {
            seekBarViewModel.setCurrentScrubTimestamp(scrubTimestamp)
        }

        seekBar?.let {
            val tooltipHalfWidth = seekBarBinding.seekbarTooltip.width / 2f
            val horizontalMargin = (seekBar.thumb.bounds.width() / 2f)
            // Example: with progress 30, max 120, width 400, a thumb 20 wide and left 16, the
            // offset is 30/120*400 + 10 + 16 = 126.
            val thumbOffset = progress.toFloat() / seekBar.max * seekBar.width + horizontalMargin + seekBar.left

            // If the tooltip would pass the root's right edge, it is pinned flush to that edge.
            // Otherwise it is centred on the thumb and clamped at 0, so an 80-wide tooltip at
            // offset 126 gets x = 86.
            if (thumbOffset + tooltipHalfWidth > seekBarBinding.root.right) {
                seekBarBinding.seekbarTooltip.x = (seekBarBinding.root.right - seekBarBinding.seekbarTooltip.width).toFloat()
            } else {
                seekBarBinding.seekbarTooltip.x = maxOf((thumbOffset - tooltipHalfWidth), 0f)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTrackingTouch = true
        seekBarViewModel.setIsUserScrubbing(true)
        seekBar?.let {
            // Records the position where the drag began.
            seekBarViewModel.setCurrentScrubTimestamp(it.progress * SECONDS_TO_MILLISECONDS_FACTOR)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTrackingTouch = false
        seekBarViewModel.setIsUserScrubbing(false)
    }
}
