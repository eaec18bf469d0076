/*
 * Connects the seek bar overlay's view-model streams to its views, with one entry point for the
 * touch layout and one for the TV layout. Each entry point does nothing when the view model is
 * null. Otherwise it binds the root and the tooltip, then observes duration, progress and ad
 * markers, dividing time values by 1000 before they reach the seek bar. The touch variant also
 * installs a change listener that reports scrubbing back to the view model, and it drives
 * accessibility text. The TV variant hands the view model to the seek bar itself and also binds an
 * elapsed-time label. Every observation is tied to the wrapper's lifecycle owner.
 */
package ca.zenvazo.jasper.common.ui.binding

import android.view.View

import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarBinding
import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarTvBinding
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel

import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

object JasperSeekBarBinder {
    /**
     * Seek bar positions are counted in units of this factor: view-model values are divided by it,
     * so 95500 becomes 95 because integer division drops the remainder. The change listener
     * multiplies positions back by the same factor.
     */
    private const val SECONDS_TO_MILLISECONDS_FACTOR = 1000L

    /**
     * Entry point for the touch layout; all of the work happens in bindSharedComponents, so a null
     * view model leaves the views unbound.
     */
    fun bind(
        seekBarBinding: ViewJasperPlayerOverlaySeekbarBinding,
        seekBarViewModel: JasperSeekBarViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Bind data
        bindSharedComponents(seekBarBinding, seekBarViewModel, lifecycleOwnerWrapper)
    }

    private fun bindSharedComponents(
        seekBarBinding: ViewJasperPlayerOverlaySeekbarBinding,
        seekBarViewModel: JasperSeekBarViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // The whole block is skipped when the view model is null, so nothing is observed and no
        // listener is set.
        seekBarViewModel?.let {
            seekBarBinding.root.bindViewModel(seekBarViewModel, lifecycleOwnerWrapper)

            // SeekBarTooltip
            seekBarBinding.seekbarTooltip.bind(seekBarViewModel.seekBarTooltip, lifecycleOwnerWrapper)

            // SeekBar
            val seekBar = seekBarBinding.seekBar
            // Max and progress go through the same division, which keeps their ratio consistent;
            // toInt truncates any fractional seconds.
            seekBarViewModel.duration.observe(lifecycleOwnerWrapper.lifecycleOwner) { duration ->
                seekBar.max = (duration / SECONDS_TO_MILLISECONDS_FACTOR).toInt()
            }
            seekBarViewModel.progress.observe(lifecycleOwnerWrapper.lifecycleOwner) { progress ->
                seekBar.progress = (progress / SECONDS_TO_MILLISECONDS_FACTOR).toInt()
            }
            seekBarViewModel.adMarkers.observe(lifecycleOwnerWrapper.lifecycleOwner) { adMarkers ->
                seekBar.markers = adMarkers
            }
            // The listener gets the same binding and view model so that it can move the tooltip
            // and report scrub state.
            seekBar.setOnSeekBarChangeListener(JasperSeekBarChangeListener(seekBarBinding, seekBarViewModel))

            // RemainingTime
            val remainingTime = seekBarBinding.remainingTime
            // After this label, the seek bar's content description is built from the progress
            // view's label and the view model's value, joined by a comma, and it is rebuilt
            // whenever either one emits. The progressView!! calls require progressView to be set,
            // or binding throws.
            LabelViewModelBinder.bind(
                remainingTime,
                seekBarViewModel.remainingTimeLabel,
                lifecycleOwnerWrapper
            )

            // Progress Accessibility
            seekBarViewModel.progressView!!.accessibilityLabel
                .safeCombine(seekBarViewModel.accessibilityValue)
                .observe(lifecycleOwnerWrapper.lifecycleOwner) { (accessibilityLabel, accessibilityValue) ->
                    seekBar.contentDescription = "$accessibilityLabel, $accessibilityValue"
                }
            // Maps the boolean flag onto the view's accessibility importance, YES or NO.
            seekBarViewModel.progressView!!.isAccessibilityElement.observe(lifecycleOwnerWrapper.lifecycleOwner) { isAccessibilityElement ->
                seekBar.importantForAccessibility = if (isAccessibilityElement) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

    /**
     * Entry point for the TV layout; unlike the touch path, it sets no change listener, and it
     * also binds an elapsed-time label.
     */
    fun bind(
        seekBarBinding: ViewJasperPlayerOverlaySeekbarTvBinding,
        seekBarViewModel: JasperTvSeekBarViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        seekBarViewModel?.let {
            // Bind data
            seekBarBinding.root.bindViewModel(seekBarViewModel, lifecycleOwnerWrapper)

            // SeekBarTooltip
            seekBarBinding.seekbarTooltip.bind(seekBarViewModel.tvSeekBarTooltip, lifecycleOwnerWrapper)

            // SeekBar
            val seekBar = seekBarBinding.seekBar
            // Hands the whole view model to the seek bar view before the streams below set its
            // max, progress and markers.
            seekBar.bind(seekBarViewModel)
            seekBarViewModel.duration.observe(lifecycleOwnerWrapper.lifecycleOwner) { duration ->
                seekBar.max = (duration / SECONDS_TO_MILLISECONDS_FACTOR).toInt()
            }
            // Reads tvProgress rather than progress, using the same divide-by-1000 conversion.
            seekBarViewModel.tvProgress.observe(lifecycleOwnerWrapper.lifecycleOwner) { progress ->
                seekBar.progress = (progress / SECONDS_TO_MILLISECONDS_FACTOR).toInt()
            }
            seekBarViewModel.adMarkers.observe(lifecycleOwnerWrapper.lifecycleOwner) { adMarkers ->
                seekBar.markers = adMarkers
            }

            // ElapsedTime
            val elapsedTime = seekBarBinding.elapsedTime
            // The elapsed-time label is bound only in the TV layout.
            LabelViewModelBinder.bind(
                elapsedTime,
                seekBarViewModel.elapsedTimeLabel,
                lifecycleOwnerWrapper
            )

            // RemainingTime
            val remainingTime = seekBarBinding.remainingTime
            LabelViewModelBinder.bind(
                remainingTime,
                seekBarViewModel.remainingTimeLabel,
                lifecycleOwnerWrapper
            )
        }
    }
}
